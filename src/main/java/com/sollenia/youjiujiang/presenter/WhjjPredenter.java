/*
 * Loads a channel's classes and pages of content for the culture page and reports them to an
 * attached WhjjView. Each call gets an Observable from DataManager and runs on the IO scheduler.
 * onNext stores the item, and onCompleted reports it on the main thread. Requests share one
 * CompositeSubscription made in onCreate and unsubscribed in onStop, so onCreate must come before
 * any request.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.ClassList;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.WhjjView;
import com.sollenia.youjiujiang.mvpview.View;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the culture (文化九江) page: its classes and the content list.
 */
public class WhjjPredenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    /**
     * After onStop unsubscribes it, later adds are unsubscribed at once until onCreate makes a new
     * set.
     */
    private CompositeSubscription mCompositeSubscription;
    private WhjjView mWhjjView;
    /**
     * Written in onNext and reported in onCompleted. A stream with no item reports the previous
     * value, or null.
     */
    private ClassList mClassList;
    private GoodsList mGoodsList;
    /** The content page request still out; a new first page cancels it, so a late page of an old tab or refresh is not appended. */
    private Subscription mListSubscription;

    public WhjjPredenter(Context context) {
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
        // Empty sets are skipped and stay usable.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException unless the view implements WhjjView.
        mWhjjView = (WhjjView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Loads the classes of channel channelid.
     */
    public void getClassList(String companyid, String channelid, String classid, String show, String recommend) {
        // Not tracked, so repeated calls all run and each reports on completion.
        mCompositeSubscription.add(manager.getClassList(companyid, channelid, classid, show, recommend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassList>() {
                    @Override
                    public void onCompleted() {
                        if (mWhjjView != null) {
                            mWhjjView.onSuccessGetClassList(mClassList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mWhjjView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(ClassList classList) {
                        mClassList = classList;
                    }
                }));
    }

    /**
     * The query parameters are passed to the data manager as one map.
     */
    public void getContentList(Map<String, String> map) {
        // The page number comes from the map as a string, so cancelling needs exactly "1". A value
        // "01", or a missing key (get returns null and equals is false), leaves the older request
        // running. remove also unsubscribes the old request.
        if (mListSubscription != null && "1".equals(map.get("pageindex"))) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // The field keeps this request for the next first page to cancel.
        mCompositeSubscription.add(mListSubscription = manager.getContentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsList>() {
                    @Override
                    public void onCompleted() {
                        // The null check covers a view never attached.
                        if (mWhjjView != null) {
                            mWhjjView.onSuccessGetContentList(mGoodsList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mWhjjView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(GoodsList goodsList) {
                        mGoodsList = goodsList;
                    }
                }));
    }
}
