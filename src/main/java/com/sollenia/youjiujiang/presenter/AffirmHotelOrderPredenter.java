/*
 * Drives the hotel order confirmation screen: price refresh, order submission, WeChat Pay and
 * Alipay parameters, coupon count and login status. Each method subscribes a DataManager
 * Observable on the IO scheduler and observes it on the main thread. It stores each emitted item
 * in a field of the matching type and, on completion, passes that field to the matching
 * AffirmHotelOrderView callback. Errors go to the view's onError as a fixed prefix plus the
 * exception text. onCreate must run first, since it creates the CompositeSubscription and
 * DataManager that all six request methods use, and onStop cancels every request held; nothing
 * here orders the requests relative to each other.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.HotelRefreshPrice;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.MyCouponCount;
import com.sollenia.youjiujiang.beans.WechatPay;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.AffirmHotelOrderView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AffirmHotelOrderPredenter implements Presenter {
    /**
     * Collects every request so onStop can cancel them at once; it is null until onCreate runs.
     */
    private CompositeSubscription mCompositeSubscription;
    private AffirmHotelOrderView mAffirmHotelOrderView;
    private Context mContext;
    private DataManager manager;
    /**
     * This and the result fields below each keep the last item their own request emitted and are
     * read in onCompleted; the values persist between calls, so a stream that completes with no
     * item reports the earlier value, or null.
     */
    private HotelRefreshPrice mHotelRefreshPrice;
    /**
     * Only doCommitOrderHotel writes this field, so its callback never sees another request's
     * result.
     */
    private CommonResult mCommonResult;
    private WechatPay mWechatPay;
    private Alipay mAlipay;
    private MyCouponCount mMyCouponCount;
    private LoginStatus mLoginStatus;

    /**
     * Stores the context for the DataManager built in onCreate; no request can run before
     * onCreate.
     */
    public AffirmHotelOrderPredenter(Context context) {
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
    public void pause() {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStop() {
        // Once this unsubscribes, RxJava 1 cancels any request added to the composite afterwards
        // at once; the check skips that step when nothing was ever added.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException for any view that is not an AffirmHotelOrderView.
        mAffirmHotelOrderView = (AffirmHotelOrderView) view;
    }

    //提交订单
    public void doCommitOrderHotel(String userId, String accessToken,String sign, int hotelId,String checkInDate,int roomTypeId,String checkOutDate,int dayCount,String contactName,String contactPhone,String remark,String couponId,String invoiceTitle,String post) {
        // Passes the hotel, room type, stay dates, dayCount, contact details, remark, couponId,
        // invoiceTitle and post unchanged to DataManager.
        mCompositeSubscription.add(manager.doCommitOrderHotel(userId, accessToken,sign,hotelId,checkInDate,roomTypeId,checkOutDate,dayCount,contactName,contactPhone,remark,couponId,invoiceTitle,post)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmHotelOrderView != null) {
                            // The CommonResult comes from the field, so it is the last one emitted
                            // rather than a value captured for this call.
                            mAffirmHotelOrderView.onSuccessDoCommitOrderHotel(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each error callback builds its text the same way: the fixed prefix
                        // followed by the exception's toString().
                        mAffirmHotelOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult s) {
                        mCommonResult = s;
                    }
                }));
    }

    //刷新价格
    public void doRefreshHotelPrice(String userId, String accessToken,String sign, int hotelId,String checkInDate,int roomTypeId,String checkOutDate,int dayCount,String couponId) {
        // Takes the same hotel, room type, dates, dayCount and couponId as the order, without the
        // contact, remark and invoice fields.
        mCompositeSubscription.add(manager.doRefreshHotelPrice(userId, accessToken,sign,hotelId,checkInDate,roomTypeId,checkOutDate,dayCount,couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotelRefreshPrice>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmHotelOrderView != null) {
                            // If several refreshes overlap, each completion reports the latest
                            // HotelRefreshPrice emitted by any of them, since they share one
                            // field.
                            mAffirmHotelOrderView.onSuccessDoRefreshPrice(mHotelRefreshPrice);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmHotelOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(HotelRefreshPrice s) {
                        mHotelRefreshPrice = s;
                    }
                }));
    }


    //获取微信支付参数
    public void wechatPay(String userId, String accessToken,String sign, String orderNo, String appChannel) {
        // Takes an orderNo and appChannel; the single WechatPay item is delivered through
        // onSuccessWechatPay after completion.
        mCompositeSubscription.add(manager.wechatPay(userId, accessToken,sign,orderNo,appChannel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPay>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmHotelOrderView != null) {
                            mAffirmHotelOrderView.onSuccessWechatPay(mWechatPay);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmHotelOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(WechatPay s) {
                        mWechatPay = s;
                    }
                }));
    }

    //获取支付宝支付参数
    public void doAlipay(String userId, String accessToken,String sign, String orderNo) {
        // Unlike wechatPay, this sends no appChannel, only the credentials, sign and orderNo; the
        // result reaches onSuccessAliPay.
        mCompositeSubscription.add(manager.doAlipay(userId, accessToken,sign,orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Alipay>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmHotelOrderView != null) {
                            mAffirmHotelOrderView.onSuccessAliPay(mAlipay);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmHotelOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(Alipay s) {
                        mAlipay = s;
                    }
                }));
    }

    //查询我的可用券信息和数量
    public void getMyCouponCount(String userId, String accessToken,String sign, String timestamp,String versionCode,String platform,String appChannel,String deviceId,String appVersion,String language,String lon,String lat) {
        // Forwards the device and location parameters (versionCode, platform, appChannel,
        // deviceId, appVersion, language, lon, lat) exactly as given.
        mCompositeSubscription.add(manager.getMyCouponCount(userId, accessToken,sign,timestamp,versionCode,platform,appChannel,deviceId,appVersion,language,lon,lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCouponCount>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmHotelOrderView != null) {
                            // The MyCouponCount reaches the view only on completion, not on each
                            // emitted item.
                            mAffirmHotelOrderView.onSuccessGetMyCouponCount(mMyCouponCount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmHotelOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(MyCouponCount s) {
                        mMyCouponCount = s;
                    }
                }));
    }

    //请求登录状态
    public void getLoginStatus(String userId, String accessToken,String sign, String appChannel) {
        // Sends the credentials, sign and appChannel; the last LoginStatus emitted goes to
        // onSuccessLoginStatus when the stream completes.
        mCompositeSubscription.add(manager.getLoginStatus(userId, accessToken,sign,appChannel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginStatus>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmHotelOrderView != null) {
                            mAffirmHotelOrderView.onSuccessLoginStatus(mLoginStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmHotelOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(LoginStatus s) {
                        mLoginStatus = s;
                    }
                }));
    }


}
