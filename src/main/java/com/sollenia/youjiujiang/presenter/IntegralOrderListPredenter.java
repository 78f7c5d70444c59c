/*
 * Loads a filtered list of integral orders and confirms an order. Each call runs on a background
 * thread and reports to the attached list view on the main thread. Both methods follow the same
 * path: onCreate must first create the data manager and the subscription container, onNext keeps
 * the emitted value in a field, and onCompleted passes that field to the view. onStop unsubscribes
 * every pending request.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Order;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.IntegralOrderListView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class IntegralOrderListPredenter implements com.sollenia.youjiujiang.presenter.Presenter {
    private Context mContext;
    private DataManager manager;
    /**
     * This is created in onCreate and closed for good in onStop. Any request added after that
     * point is cancelled as soon as it is added.
     */
    private CompositeSubscription mCompositeSubscription;
    private IntegralOrderListView mIntegralOrderListView;

    /**
     * This keeps the response from the latest list call. If a call completes without a value, the
     * view receives the previous list, or null.
     */
    private Order mOrder;
    private CommonResult mCommonResult;



    public IntegralOrderListPredenter(Context context) {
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
    public void attachView(com.sollenia.youjiujiang.mvpview.View v) {
        // The cast throws ClassCastException for any view that does not implement
        // IntegralOrderListView.
        mIntegralOrderListView = (IntegralOrderListView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    //获取订单列表
    public void getOrderList(String phone, String token, String actionId, int cityId, int status, String orderCode, String storeName, String contactName, String contactMobile, String createTime){
        // The city name argument is fixed here and not taken from the caller. cityId, status and
        // the filter strings pass through unchanged, in the order the manager expects.
        mCompositeSubscription.add(manager.getIntegralOrderList(phone, token, actionId, "九江市", cityId, status, orderCode, storeName, contactName, contactMobile, createTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Order>() {
                    @Override
                    public void onCompleted() {
                        if(mIntegralOrderListView != null){
                            mIntegralOrderListView.onSuccessGetIntegralOrderList(mOrder);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No null check guards the view here, so a request that fails before
                        // attachView throws NullPointerException.
                        mIntegralOrderListView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(Order order) {
                        mOrder = order;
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
                        if(mIntegralOrderListView != null){
                            mIntegralOrderListView.onSuccessAffirmOrder(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIntegralOrderListView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult orderDetail) {
                        // Each confirmation overwrites this shared field. When two confirmations
                        // are in flight, each completion reports whichever result was stored most
                        // recently.
                        mCommonResult = orderDetail;
                    }
                }));
    }
}
