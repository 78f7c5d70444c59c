/*
 * Fetches the detail of one integral order and confirms an order, each as a network call that runs
 * in the background and reports to the attached view on the main thread. onCreate must run first,
 * since it builds the data manager and the subscription container that both request methods use.
 * attachView supplies the callback target, and onStop cancels any request still running. Each
 * request keeps the emitted value in a field during onNext and hands that field to the view only
 * in onCompleted.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.IntegerOrderDetail;
import com.sollenia.youjiujiang.beans.IntegralOrderDetailView;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class IntegralOrderDetailPredenter implements com.sollenia.youjiujiang.presenter.Presenter {
    private Context mContext;
    private DataManager manager;
    /**
     * This is null until onCreate runs. Both request methods add to it, so calling one of them, or
     * onStop, before onCreate throws NullPointerException.
     */
    private CompositeSubscription mCompositeSubscription;
    private IntegralOrderDetailView mIntegralOrderDetailView;

    /**
     * This holds the value from the last onNext. If a stream completes without emitting,
     * onCompleted passes the previous request's value, or null on the first request.
     */
    private IntegerOrderDetail mOrderDetail;
    private CommonResult mCommonResult;


    public IntegralOrderDetailPredenter(Context context) {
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

    /**
     * A CompositeSubscription that has been unsubscribed also unsubscribes anything added to it
     * later, at once. Requests made after onStop therefore deliver nothing until onCreate builds a
     * new container.
     */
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
    public void attachView(com.sollenia.youjiujiang.mvpview.View v) {
        // The cast throws ClassCastException unless the view implements IntegralOrderDetailView.
        mIntegralOrderDetailView = (IntegralOrderDetailView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    //获取订单详情
    public void getIntegralOrderDetail(String orderCode, String phone, String token, String actionId, String version){
        // The work runs on the io scheduler and the callbacks run on the Android main thread, so
        // the view can update the UI directly from them.
        mCompositeSubscription.add(manager.getIntegralOrderDetail(orderCode, phone, token, actionId, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IntegerOrderDetail>() {
                    @Override
                    public void onCompleted() {
                        if(mIntegralOrderDetailView != null){
                            mIntegralOrderDetailView.onSuccessGetIntegralOrderDetail(mOrderDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike onCompleted, this calls the view without a null check, so
                        // attachView must have run before any request can fail.
                        mIntegralOrderDetailView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(IntegerOrderDetail orderDetail) {
                        mOrderDetail = orderDetail;
                    }
                }));
    }

    //获取确认到店
    public void affirmOrder(String orderCode, String userId, String token, String version){
        mCompositeSubscription.add(manager.doSureIntegralOrder(orderCode, userId, token, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if(mIntegralOrderDetailView != null){
                            mIntegralOrderDetailView.onSuccessAffirmOrder(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIntegralOrderDetailView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult orderDetail) {
                        mCommonResult = orderDetail;
                    }
                }));
    }

}
