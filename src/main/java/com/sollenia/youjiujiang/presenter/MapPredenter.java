/*
 * Requests one detail record for an order id, phone, token, coordinates and area name on a
 * background thread, and hands it to the attached DaoLanView on the main thread. onCreate must run
 * before the request, and onStop cancels it if it is still pending.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.DaoLanDetail;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.DaoLanView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MapPredenter implements Presenter {
    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * attachView fills this by casting to DaoLanView, which throws ClassCastException for any
     * other view.
     */
    private DaoLanView mMapView;

    private DaoLanDetail mDaoLanDetail;

    public MapPredenter(Context context) {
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
            // After this runs, the container stays unsubscribed, and any later getDaoLanDetail
            // call is cancelled as soon as it is added.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(com.sollenia.youjiujiang.mvpview.View v) {
        mMapView = (DaoLanView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    //获取到店详情
    public void getDaoLanDetail(String levelOrderId, String phone, String token, String lng, String lat, String areaname){
        // lng and lat are passed as strings, longitude first, with no parsing or range check here.
        mCompositeSubscription.add(manager.getDaoLanDetail(levelOrderId, phone, token, lng, lat, areaname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DaoLanDetail>() {
                    @Override
                    public void onCompleted() {
                        if(mMapView != null){
                            // The view gets the value from the last onNext. A stream that
                            // completes without emitting passes the previous detail, or null.
                            mMapView.onSuccess(mDaoLanDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This has no null check, unlike onCompleted, so attachView must precede
                        // any failing request.
                        mMapView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(DaoLanDetail daoLanDetail) {
                        mDaoLanDetail = daoLanDetail;
                    }
                }));
    }
}
