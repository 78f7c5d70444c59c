/*
 * Loads a MyCouponList for a MyCouponView through a DataManager observable run on the io scheduler
 * and observed on the main thread. onCreate must run before getMyCouponList, because it builds the
 * CompositeSubscription and the DataManager. attachView supplies the view, and onStop unsubscribes
 * any pending request. The observer keeps the onNext value and hands it to the view only in
 * onCompleted.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.MyCouponList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.MyCouponView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyCouponPredenter implements Presenter {
    private Context mContext;
    /**
     * DataManager
     */
    private DataManager manager;

    /**
     * myCouponView
     */
    private MyCouponView mMyCouponView;

    //订阅各种变量
    private CompositeSubscription mCompositeSubscription;

    /**
     * Holds the last emitted list. If a stream completes with no emission, the view receives the
     * previous list, or null on the first call.
     */
    private MyCouponList mMyCouponList;

    public MyCouponPredenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
        // Created here, so getMyCouponList depends on onCreate having run.
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        // In RxJava 1 an unsubscribed composite unsubscribes any later additions at once, so
        // requests after onStop need a fresh onCreate.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException unless the View is a MyCouponView.
        mMyCouponView = (MyCouponView) view;
    }


    /**
     *
     * @param ver
     * @param os
     * @param accessId
     * @param info
     * @param live_store
     * @param ticket
     * @param spca
     * @param peda
     * @param publics
     * @param safetyKnow
     * @param healthyKnow
     * @param dramcueKnow
     * @param page
     * @param accessTime
     */
    public void getMyCouponList(String ver, String os, String accessId, String info, String live_store,
                                String ticket, String spca, String peda, String publics, String safetyKnow,
                                String healthyKnow, String dramcueKnow,
                                int page, int accessTime,String any){
        // All fifteen arguments are forwarded in this order to DataManager.getMyCouponList, and
        // the presenter reads none of them. Their positions must therefore match that method, and
        // the many adjacent String parameters make a swap easy to miss.
        mCompositeSubscription.add(manager.getMyCouponList(ver,os,accessId,info,live_store,ticket,spca,peda,publics,
                safetyKnow,healthyKnow,dramcueKnow,page,accessTime,any)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCouponList>() {
                    @Override
                    public void onCompleted() {
                        if (mMyCouponView != null){
                            mMyCouponView.onSuccessGetMyCouponList(mMyCouponList);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure ends the stream here, so onSuccessGetMyCouponList is not
                        // called for that request.
                        mMyCouponView.onError("请求失败"+ e.toString());
                    }

                    @Override
                    public void onNext(MyCouponList myCouponList) {
                        mMyCouponList = myCouponList;
                    }
                }));
    }
}
