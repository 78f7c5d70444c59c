/*
 * Fetches the travel home page bean for a TravelHomeView through DataManager and hands it over on
 * the main thread. getTravelHome runs the request on the io scheduler, keeps the emitted
 * TravelHome in a field in onNext, and passes it to the view in onCompleted. onCreate must run
 * before getTravelHome or onStop, because it creates the manager and the subscription set. onStop
 * cancels a request still out.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.TravelHome;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.TravelHomeView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TravelHomePredenter implements Presenter {
    private TravelHomeView mTravelHomeView;
    private Context mContext;
    /**
     * Unsubscribing this in onStop is final in RxJava 1. A later getTravelHome adds to an already
     * unsubscribed set and is cancelled at once unless onCreate runs again.
     */
    private CompositeSubscription mCompositeSubscription;
    private TravelHome mTravelHome;
    private DataManager manager;

    public TravelHomePredenter(Context context) {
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
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mTravelHomeView = (TravelHomeView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * 得到旅游骑着首页数据
     * @param device
     * @param devicetoken
     * @param deviceinfo
     * @param type
     * @param via
     * @param apptype
     */
    public void getTravelHome(String device, String devicetoken, String deviceinfo, String type,
                              String via, String apptype){
        // All six arguments go to DataManager unchanged and in the same order.
        mCompositeSubscription.add(
                manager.getTravelHome(device, devicetoken,deviceinfo,type,via,apptype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TravelHome>() {
                    @Override
                    public void onCompleted() {
                        if (mTravelHomeView != null){
                            // If the request fails after emitting, onError runs instead of this,
                            // and the stored bean is not passed on.
                            mTravelHomeView.onSuccessGetTravelHome(mTravelHome);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mTravelHomeView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(TravelHome travelHome) {
                        mTravelHome = travelHome;
                    }
                })
        );
    }
}
