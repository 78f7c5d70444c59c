/*
 * Drives the route order confirmation screen with the same request-and-report flow as the other
 * order presenter. Each method runs one DataManager call on the IO scheduler and delivers its
 * result on the Android main thread. onNext caches the emitted item in a field, and onCompleted
 * hands that field to the AffirmRouteOrderView. Requests depend on onCreate having built the
 * CompositeSubscription and DataManager, and onStop cancels any still running.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.MyCouponCount;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.beans.WechatPay;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.AffirmRouteOrderView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AffirmRouteOrderPredenter implements Presenter {
    private Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    private AffirmRouteOrderView mAffirmRouteOrderView;
    /**
     * Like each result field below it, this keeps the last emitted item across requests, so a
     * completion without an emission reports the previous value, or null if none was ever set.
     */
    private CommonResult mCommonResult;

    private WechatPay mWechatPay;
    private Alipay mAlipay;
    private TravelUser mTravelUser;
    private LoginStatus mLoginStatus;
    private MyCouponCount mMyCouponCount;

    /**
     * Stores the context only; building the DataManager waits until onCreate.
     */
    public AffirmRouteOrderPredenter(Context context) {
        mContext = context;

    }

    @Override
    public void attachIncomingIntent(Intent intent) {
    }

    @Override
    public void onCreate() {
        // Must run before any request method, and again after onStop, since an unsubscribed
        // CompositeSubscription immediately cancels anything added to it.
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
        // Cancels every request added since onCreate, so no view callback arrives after stopping.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException for any view that is not an AffirmRouteOrderView. Success
        // callbacks are skipped while no view is attached.
        mAffirmRouteOrderView = (AffirmRouteOrderView) v;
    }


    public void doCommitOrderRoute(String accessToken, String userId,
                                   String ids,
                                   int priceType,
                                   String line_start_time_id,
                                   String traveller_name,
                                   int price,
                                   int count,
                                   String id_number,
                                   String remark,
                                   String traveller_phone,
                                   String coupondId,
                                   String strings,
                                   String payType) {
        // Fourteen values are forwarded positionally; priceType, price and count are ints and the
        // rest are strings, so reordering the strings would not be caught at compile time.
        mCompositeSubscription.add(manager.doCommitOrderRoute(accessToken, userId, ids, priceType, line_start_time_id,traveller_name,price,count,id_number,remark,traveller_phone,coupondId,strings,payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        // The view gets the cached CommonResult only once the stream completes.
                        if (mAffirmRouteOrderView != null) {
                            mAffirmRouteOrderView.onSuccessDoCommitOrderRoute(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports a fixed prefix joined with the exception's toString().
                        mAffirmRouteOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }

    public void wechatPay(String token, String uid, String mOrderNum, String orderPay, String pay_notify_url) {
        // Matches the WeChat request in the other order presenter; the returned WechatPay is only
        // passed to onSuccessWechatPay here.
        mCompositeSubscription.add(manager.wechatPay(token, uid, mOrderNum, orderPay, pay_notify_url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPay>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmRouteOrderView != null) {
                            mAffirmRouteOrderView.onSuccessWechatPay(mWechatPay);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmRouteOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(WechatPay wechatPay) {
                        mWechatPay = wechatPay;
                    }
                }));
    }

    public void doAlipay(String token, String uid, String mOrderNum, String orderPay) {
        // Passes order number and amount through and gives the Alipay result to onSuccessAliPay.
        mCompositeSubscription.add(manager.doAlipay(token, uid, mOrderNum, orderPay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Alipay>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmRouteOrderView != null) {
                            mAffirmRouteOrderView.onSuccessAliPay(mAlipay);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmRouteOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(Alipay aliPay) {
                        mAlipay = aliPay;
                    }
                }));
    }

    public void getCommonTravel(String token, String uid, String is_common, int page_number, String userId) {

        // page_number is forwarded unchecked together with the is_common flag string, and the
        // TravelUser result goes to onSuccessGetTravelList.
        mCompositeSubscription.add(manager.getCommonTravel(token, uid, is_common, page_number,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TravelUser>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmRouteOrderView != null) {
                            mAffirmRouteOrderView.onSuccessGetTravelList(mTravelUser);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmRouteOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(TravelUser travelUser) {
                        mTravelUser = travelUser;
                    }
                }));
    }
    public void getMyCouponCount(String stype, String shopCarIds, String token, String strings, String goods_ids, String uid, String fromWhere, String goodsid, String retu, String is_anchor, String analog_information_id, String commit) {

        // The twelve String arguments must stay in this order to match
        // DataManager.getMyCouponCount.
        mCompositeSubscription.add(manager.getMyCouponCount(stype, shopCarIds, token, strings, goods_ids,uid,fromWhere,goodsid,retu,is_anchor,analog_information_id,commit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCouponCount>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmRouteOrderView != null) {
                            mAffirmRouteOrderView.onSuccessGetMyCouponCount(mMyCouponCount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmRouteOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(MyCouponCount myCouponCount) {
                        mMyCouponCount = myCouponCount;
                    }
                }));
    }

    public void getLoginStatus(String uid, String uid1, String token, String uid2) {

        // The four strings are passed through in order, with no check that the uid values agree,
        // and the result goes to onSuccessLoginStatus.
        mCompositeSubscription.add(manager.getLoginStatus(uid, uid1, token, uid2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginStatus>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmRouteOrderView != null) {
                            mAffirmRouteOrderView.onSuccessLoginStatus(mLoginStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmRouteOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(LoginStatus loginStatus) {
                        mLoginStatus = loginStatus;
                    }
                }));
    }
}
