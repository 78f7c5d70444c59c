/*
 * Presenter for a coupon screen that lists a shop's coupons and claims a single coupon, both
 * through DataManager. Each call subscribes on the io scheduler, observes on the main thread,
 * stores the emitted value in its own field and, on completion, hands it to the attached
 * ObtainCouponView. onCreate has to run first, since it builds the DataManager and the composite
 * that collects both subscriptions. onStop cancels whatever is still running.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.CouponList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.ObtainCouponView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ObtainCouponPredenter implements Presenter {

    private ObtainCouponView mObtainCouponView;
    private Context mContext;
    private DataManager manager;

    /**
     * mCouponList is written only by getShopCouponList and mCommonResult only by obTainCoupon, so
     * the two requests never overwrite each other's result.
     */
    private CouponList mCouponList;
    private CommonResult mCommonResult;
    private CompositeSubscription mCompositeSubscription;

    public ObtainCouponPredenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Once unsubscribed, the composite cancels any subscription added afterwards, so both
        // requests are inert after onStop until onCreate runs again.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        mObtainCouponView = (ObtainCouponView) view;
    }


    /**
     * All seven arguments, including the int operation and shopid, are forwarded to
     * DataManager.getShopCouponList as given.
     */
    public void getShopCouponList(String cmd,String version,String device,String deviceId,int operation,int shopid,String sign) {
        mCompositeSubscription.add(manager.getShopCouponList(cmd,version,device,deviceId,operation,shopid,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CouponList>() {
                    @Override
                    public void onCompleted() {
                        // When the stream completes without emitting, the view is handed the list
                        // from an earlier call, or null if there was none.
                        if (mObtainCouponView != null) {
                            mObtainCouponView.onSuccessGetCouponList(mCouponList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mObtainCouponView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CouponList result) {
                        mCouponList = result;
                    }
                }));

    }


    /**
     * The int id is passed to DataManager.obtainCoupon after the device values.
     */
    public void obTainCoupon(String cmd,String device,String deviceId,int id){
        mCompositeSubscription.add(manager.obtainCoupon(cmd,device,deviceId,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        // The view gets the CommonResult held in mCommonResult at completion time;
                        // a null view means the result is silently dropped.
                        if (mObtainCouponView != null) {
                            mObtainCouponView.onSuccessObtainCoupon(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This error message omits the exception text, unlike getShopCouponList.
                        mObtainCouponView.onError("请求失败");
                    }

                    @Override
                    public void onNext(CommonResult result) {
                        mCommonResult = result;
                    }
                }));

    }


}
