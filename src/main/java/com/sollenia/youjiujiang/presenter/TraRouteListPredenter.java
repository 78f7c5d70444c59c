/*
 * Loads route data for a TraRouteListView: a filtered route search, and pages of the route home
 * list keyed by an options map. Both are fetched through DataManager on the io scheduler and
 * delivered on the main thread. onNext keeps the emitted bean in a field, and onCompleted hands
 * that field to the view. Page requests are also held in mListSubscription so that a new first
 * page can drop the request before it. onCreate must run before any request, and onStop cancels
 * everything still out.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.beans.RouteShaixuan;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.TraRouteListView;
import com.sollenia.youjiujiang.mvpview.View;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TraRouteListPredenter implements Presenter {
    private TraRouteListView mTraRouteListView;
    private Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private GoodsList mGoodsList;
    private RouteShaixuan mRouteShaixuan;
    private DataManager manager;
    /** The route page request still out; a new first page cancels it, so a late page of an old tab, filter or refresh is not appended. */
    private Subscription mListSubscription;

    public TraRouteListPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // After this the set rejects later additions by unsubscribing them immediately, so
        // onCreate must run again before new requests work.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mTraRouteListView = (TraRouteListView)v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * 获取搜索路线结果列表
     */
    public void getRouteSearch(String theme, String iscn, String date, String user_id){
        // Search results go to onSuccessGetRouteSearch and are not tracked by mListSubscription,
        // so a search and a list page never cancel each other.
        mCompositeSubscription.add(
                manager.getRouteSearch(theme,iscn,date,user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RouteShaixuan>() {
                    @Override
                    public void onCompleted() {
                        if (mTraRouteListView != null){
                            mTraRouteListView.onSuccessGetRouteSearch(mRouteShaixuan);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This message appends the cause and the message after the exception's
                        // toString; a null cause prints as "null".
                        mTraRouteListView.onError("请求失败" + e.toString()
                                + "fffff" + e.getCause() + e.getMessage());
                    }

                    @Override
                    public void onNext(RouteShaixuan routeShaixuan) {
                        mRouteShaixuan = routeShaixuan;
                    }
                })
        );
    }

    /**
     * 获取 路线首页数据
     * @param options
     */
    public void getContentList(Map<String, String> options){
        // Only pageindex "1" cancels. In RxJava 1, removing from a CompositeSubscription also
        // unsubscribes, so the old request's callbacks stop. With "2" or a missing key, both
        // requests stay live. When mListSubscription is null, the options map is not read at all.
        if (mListSubscription != null && "1".equals(options.get("pageindex"))) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // The assignment runs before add, so mListSubscription always names the newest page
        // request, whether or not it has finished.
        mCompositeSubscription.add(mListSubscription =
                manager.getContentList(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsList>() {
                    @Override
                    public void onCompleted() {
                        if (mTraRouteListView != null){
                            // The view receives the page only on completion, with the last bean
                            // onNext stored.
                            mTraRouteListView.onSuccessGetContentList(mGoodsList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mTraRouteListView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(GoodsList goodsList) {
                        mGoodsList = goodsList;
                    }
                })
        );
    }
}
