/*
 * Presenter for an attractions screen that loads home data and a scenic list. Both requests take
 * the same path: a DataManager Observable runs on the io scheduler and results come back on the
 * main thread. onNext caches the item and onCompleted hands it to AttractionView, while errors
 * reach onError as text. onCreate must run before either request, because it creates the composite
 * and the manager.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.AttractionHome;
import com.sollenia.youjiujiang.beans.ClassList;
import com.sollenia.youjiujiang.beans.SmallGoodsList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.AttractionView;
import com.sollenia.youjiujiang.mvpview.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AttractionPredenter implements Presenter {
    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private AttractionView mAttractionView;
    private SmallGoodsList mSmallGoodsList;
    private ClassList mClassList;
    private AttractionHome mAttractionHome;

    public AttractionPredenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStop() {
        // An empty composite is not closed here, so it can still take requests afterwards. A
        // non-empty one is closed, and any later request is cancelled until onCreate runs again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // Unchecked cast: passing any other View type throws ClassCastException.
        mAttractionView = (AttractionView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    /**
     * Forwards the caller's params map unchanged to getSmallGoodsList, so the keys and any paging
     * values are the caller's to choose. The SmallGoodsList reply is reported as the scenic list.
     */
    public void getScenicList(Map<String,String> params) {
        mCompositeSubscription.add(manager.getSmallGoodsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmallGoodsList>() {
                    @Override
                    public void onCompleted() {
                       // The view is null-checked because results can arrive after the screen has
                       // stopped caring about them or before attachView has run.
                       if(mAttractionView!=null){
                           mAttractionView.onSuccessGetScenicList(mSmallGoodsList);
                       }


                    }

                    @Override
                    public void onError(Throwable e) {
                        mAttractionView.onError("请求失败" + e.toString());


                    }

                    @Override
                    public void onNext(SmallGoodsList smallGoodsList) {
                        mSmallGoodsList=smallGoodsList;


                    }

                }));
    }

    /**
     * token comes first here, then userid, openid and unionid. The AttractionHome item reaches
     * onSuccessGetAttractionHomeData only after the stream completes, and nothing is sent to it if
     * the stream fails.
     */
    public void getAttractionHomeData(String token, String userid, String openid, String unionid) {
        mCompositeSubscription.add(manager.getAttractionHomeData(token, userid, openid, unionid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AttractionHome>() {
                    @Override
                    public void onCompleted() {
                       if(mAttractionView!=null){
                           mAttractionView.onSuccessGetAttractionHomeData(mAttractionHome);
                       }


                    }

                    @Override
                    public void onError(Throwable e) {
                       mAttractionView.onError("请求失败" + e.toString());


                    }

                    @Override
                    public void onNext(AttractionHome attractionHome) {
                        mAttractionHome=attractionHome;


                    }

                }));
    }
}
