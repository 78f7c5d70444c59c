/*
 * Presenter for the order list screen. Each public method sends one request through DataManager on
 * the io scheduler and keeps the last emitted value in a field. On completion it hands that value
 * to the attached OrderListView on the main thread. onCreate must run before any request, because
 * it creates the CompositeSubscription and DataManager that every request uses. onStop
 * unsubscribes everything held, and in RxJava 1 an unsubscribed composite unsubscribes any later
 * add at once, so requests made after that are dropped until onCreate runs again.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Order;
import com.sollenia.youjiujiang.beans.WuLiu;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.OrderListView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OrderListPredenter implements Presenter{
    /**
     * Holds every request started here so onStop can cancel them together; it stays null until
     * onCreate.
     */
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    private Context mContext;
    private OrderListView mOrderListView;
    /**
     * Last order list emission. onCompleted passes this field, so a request that completes without
     * emitting reports the previous order, or null on the first call.
     */
    private Order mOrder;
    /**
     * Shared by cancelOrder and affirmOrder: each writes its result here, and each onCompleted
     * reports whatever the field holds at that moment.
     */
    private CommonResult mCommonResult;
    /**
     * Written only by getExpress.
     */
    private WuLiu mWuLiu;
    /** The order list page request still out; a new first page cancels it, so a late page of an old tab or refresh is not appended. */
    private Subscription mListSubscription;

    public OrderListPredenter(Context context) {
        this.mContext = context;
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
        // The guard means stopping with nothing pending leaves the composite live, so requests
        // made afterwards still run.
        if(mCompositeSubscription.hasSubscriptions()){
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if the view is not an OrderListView.
        mOrderListView = (OrderListView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    /**
     * 获取订单列表
     * @param userId
     * @param token
     * @param startDate
     * @param endDate
     * @param page
     * @param perpage
     * @param dateType
     * @param sign
     * @param storeIdStr
     * @param orderBy
     * @param orderType
     * @param version
     */
    public void getOrderList(String userId, String token, String startDate, String endDate, int page, int perpage,
                       String dateType, String sign, String storeIdStr, String orderBy, String orderType, String version){
        // The previous list request is removed only when perpage equals 1, and
        // CompositeSubscription.remove also unsubscribes it, so its result never reaches the view.
        // With perpage 3 the earlier request stays alive, and both requests may call
        // onGetOrderList.
        if (mListSubscription != null && perpage == 1) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // The assignment keeps a handle on this request so the next call with perpage 1 can remove
        // it.
        mCompositeSubscription.add(mListSubscription = manager.getOrderList(userId, token, startDate, endDate, page, perpage, dateType, sign,
                storeIdStr, orderBy, orderType, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Order>() {
                    @Override
                    public void onCompleted() {
                        if(mOrderListView != null){
                            mOrderListView.onGetOrderList(mOrder);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The text is the fixed prefix followed by the exception's toString, which
                        // gives its class name and message.
                        mOrderListView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(Order order) {
                        // Only the latest emission is kept; onCompleted delivers it.
                        mOrder = order;
                    }
                }));
    }

    /**
     * @FUNCTION 取消订单
     * @param userId
     * @param token
     * @param sign
     * @param orderId
     */
    public void cancelOrder(String userId, String token, String sign, String orderId){
        // No handle is kept for this request, so repeated calls all run to completion unless
        // onStop cancels them.
        mCompositeSubscription.add(manager.cancelOrder(userId, token, sign, orderId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CommonResult>() {
            @Override
            public void onCompleted() {
                if(mOrderListView != null){
                    mOrderListView.onSuccessCancelOrder(mCommonResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                mOrderListView.onError("请求失败" + e.toString());
            }

            @Override
            public void onNext(CommonResult commonResult) {
                mCommonResult = commonResult;
            }
        }));
    }

    /**
     * 确认订单
     * @param userId
     * @param token
     * @param sign
     * @param orderId
     */
    public void affirmOrder(String userId, String token, String sign, String orderId){
        // Uses the same pipeline as cancelOrder and reports through onSuccessAffirmOrder with the
        // shared mCommonResult.
        mCompositeSubscription.add(manager.affirmOrder(userId, token, sign, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if(mOrderListView != null){
                            mOrderListView.onSuccessAffirmOrder(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mOrderListView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }
    /**
     * 获取物流信息
     * @param userId
     * @param token
     * @param sign
     * @param expressNo
     */
    public void getExpress(String userId, String token, String sign, String expressNo){
        // The courier lookup takes the express number as given and reports through
        // onSuccessGetExpress.
        mCompositeSubscription.add(manager.getExpress(userId, token, sign, expressNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WuLiu>() {
                    @Override
                    public void onCompleted() {
                        if(mOrderListView != null){
                            mOrderListView.onSuccessGetExpress(mWuLiu);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mOrderListView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(WuLiu wuLiu) {
                        mWuLiu = wuLiu;
                    }
                }));
    }
}
