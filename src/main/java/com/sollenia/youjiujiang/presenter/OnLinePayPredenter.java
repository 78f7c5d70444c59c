/*
 * Presenter for an online payment screen that requests a WeChat payment, an Alipay payment or a
 * coupon detail through DataManager. The three requests share one pattern: subscribe on the io
 * scheduler, keep the emitted value in a dedicated field, and on completion pass it to the
 * matching OnLinePayView callback on the main thread. onCreate must be called before any request
 * to create the DataManager and the CompositeSubscription, attachView binds the view, and onStop
 * cancels every request still in flight.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.CouponDeail;
import com.sollenia.youjiujiang.beans.WechatPay;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.OnLinePayView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OnLinePayPredenter implements Presenter {

   private OnLinePayView mOnLinePayView;
    private Context mContext;
    private DataManager manager;

   /**
    * One field per request type, so a WeChat result, an Alipay result and a coupon detail can be
    * pending at the same time without overwriting one another.
    */
   private WechatPay mWechatPay;
   private Alipay mAlipay;
   private CouponDeail mCouponDeail;
    private CommonResult mCommonResult;
    private CompositeSubscription mCompositeSubscription;

    public OnLinePayPredenter(Context context) {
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
        // The unsubscribed composite cancels subscriptions added later, so payment calls after
        // onStop produce no callbacks unless onCreate is called again.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        mOnLinePayView = (OnLinePayView) view;
    }


   /**
    * couponIds is passed as a single String to DataManager.wechatPay together with the version and
    * device values.
    */
   public void wechatPay(String cmd,String version,String device,String deviceId,String couponIds){
       mCompositeSubscription.add(manager.wechatPay(cmd,version,device,deviceId,couponIds)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<WechatPay>() {
                   @Override
                   public void onCompleted() {
                       // If no view is attached when the stream completes, the result is dropped;
                       // a stream that completes empty hands over the previous mWechatPay, or null
                       // on the first call.
                       if (mOnLinePayView != null) {
                           mOnLinePayView.onSuccessWechatPay(mWechatPay);
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       // Errors replace the completion signal, so a failed payment request reaches
                       // only onError and never onSuccessWechatPay.
                       mOnLinePayView.onError("请求失败" + e.toString());
                   }

                   @Override
                   public void onNext(WechatPay result) {
                       mWechatPay = result;
                   }
               }));
   }

    /**
     * Same flow as wechatPay, but DataManager.doAlipay takes no version argument.
     */
    public void doAlipay(String cmd,String device,String deviceId,String couponIds){
        mCompositeSubscription.add(manager.doAlipay(cmd,device,deviceId,couponIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Alipay>() {
                    @Override
                    public void onCompleted() {
                        // The view receives the Alipay value stored by onNext; a second call
                        // overwrites it before its own completion.
                        if (mOnLinePayView != null) {
                            mOnLinePayView.onSuccessAliPay(mAlipay);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mOnLinePayView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(Alipay result) {
                        mAlipay = result;
                    }
                }));
    }
    /**
     * shopId is an int and is placed before deviceId in the DataManager call, matching the
     * parameter order here.
     */
    public void getCouponDetail(String cmd,String version,String device,int shopId,String deviceId){
        mCompositeSubscription.add(manager.getCouponDetail(cmd,version,device,shopId,deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CouponDeail>() {
                    @Override
                    public void onCompleted() {
                        // The detail is handed over only on completion, so the view sees nothing
                        // from this request until the stream ends.
                        if (mOnLinePayView != null) {
                            mOnLinePayView.onSuccessGetCouPonDetail(mCouponDeail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // All three requests report errors through the same onError callback, so
                        // the view cannot tell from the callback alone which request failed.
                        mOnLinePayView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CouponDeail result) {
                        mCouponDeail = result;
                    }
                }));
    }

}
