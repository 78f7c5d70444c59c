/*
 * Loads a CityChange list for a given pid through DataManager.getCityList. The call runs on an IO
 * thread, and the result is passed on the main thread to the attached CityChangeView. onCreate
 * must come first to build the CompositeSubscription and DataManager, and onStop cancels any
 * request still registered.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CityChange;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.CityChangeView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CityChangePredenter implements Presenter{


    private Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private CityChangeView mCityChangeView;

    /**
     * Holds the last CityChange emitted. onCompleted passes it on, so a stream that completes
     * empty delivers the previous value, or null on first use.
     */
    private CityChange mCityChange;
    private DataManager manager;

    public CityChangePredenter(Context context){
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
        // An empty composite is skipped. After unsubscribe, RxJava 1 keeps the composite
        // unsubscribed and cancels anything added later immediately.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mCityChangeView = (CityChangeView) v;
    }


    @Override
    public void attachIncomingIntent(Intent intent) {

    }




    /**
     * Earlier calls are not cancelled, so overlapping requests each report to onSuccessGetCityList
     * in the order they complete.
     */
    public void getCityList(String topic,String pid,String device_id,String token) {
        Subscription subscription = manager.getCityList(topic,pid,device_id,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityChange>() {
                    @Override
                    public void onCompleted() {
                        if (mCityChangeView != null) {
                            mCityChangeView.onSuccessGetCityList(mCityChange);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        mCityChangeView.onError("请求失败" + e.toString());

                    }

                    @Override
                    public void onNext(CityChange homeInfo) {

                        // Only stores the value; the view hears nothing until onCompleted.
                        mCityChange = homeInfo;
                    }
                });
        mCompositeSubscription.add(subscription);

    }

}
