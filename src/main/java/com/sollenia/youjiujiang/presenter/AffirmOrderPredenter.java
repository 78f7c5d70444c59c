/*
 * Drives the order confirmation screen: each public method starts one DataManager request and
 * reports its result to the attached AffirmOrderView. Every request runs on RxJava's IO scheduler
 * and its callbacks are delivered on the Android main thread. Each item from onNext is cached in a
 * field, and onCompleted passes that field to the view. Errors go to the view's onError. onCreate
 * must run before any request method, because it builds both the CompositeSubscription and the
 * DataManager. onStop cancels every request still in flight.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.Address;
import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CloaseAccount;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.MyCouponCount;
import com.sollenia.youjiujiang.beans.RefreshYunFei;
import com.sollenia.youjiujiang.beans.WechatPay;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.AffirmOrderView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AffirmOrderPredenter implements Presenter {
    private Context mContext;
    /**
     * Collects the subscription of each in-flight request so onStop can cancel them together; it
     * is null until onCreate runs.
     */
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    private AffirmOrderView mAffirmOrderView;
    /**
     * Like the other result fields below it, this holds the latest item from its request and keeps
     * it after that request ends, so a later request that completes without emitting hands this
     * old value (or null) to the view.
     */
    private Address mAddress;
    /**
     * Shared by doCloaseAccount, doCloaseAccountXuni and doCloaseAccountIntegral, so whichever of
     * them emits last sets what the next completion reports.
     */
    private CloaseAccount mCloaseAccount;
    private RefreshYunFei mRefreshYunFei;
    /**
     * Shared by doCommitOrder, doCommitOrderXuni and doCommitIntegralOrder in the same way as the
     * close-account result.
     */
    private CommonResult mCommonResult;
    private WechatPay mWechatPay;
    private Alipay mAlipay;
    private MyCouponCount mMyCouponCount;

    /**
     * Only keeps the context; the DataManager built from it is deferred to onCreate.
     */
    public AffirmOrderPredenter(Context context) {
        mContext = context;

    }

    @Override
    public void attachIncomingIntent(Intent intent) {
    }

    @Override
    public void onCreate() {
        // A fresh composite is needed here because RxJava 1 unsubscribes at once any subscription
        // added to a composite that was already unsubscribed, so requests made after onStop only
        // deliver again once onCreate has run.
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
        // Unsubscribing stops delivery of pending results, so no view callback fires after the
        // screen stops.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if the view is not an AffirmOrderView. Until this is
        // called, every success callback below is skipped.
        mAffirmOrderView = (AffirmOrderView) v;
    }

    public void doCloaseAccount(String token, String uid, String stype, String id, String fromwhere) {

        // The five strings are forwarded in the same order, and the order must match
        // DataManager.doCloaseAccount because the compiler cannot catch swapped String arguments.
        mCompositeSubscription.add(manager.doCloaseAccount(token, uid, stype, id, fromwhere)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CloaseAccount>() {
                    @Override
                    public void onCompleted() {
                        // The view is told only at completion, so it receives the one cached
                        // result rather than each emission.
                        if (mAffirmOrderView != null) {
                            mAffirmOrderView.onSuccessDoCloaseAccount(mCloaseAccount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is a fixed prefix followed by the exception's toString(),
                        // for example its class name and message.
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CloaseAccount closeAccount) {
                        // This only caches the item; the view sees it in onCompleted.
                        mCloaseAccount = closeAccount;
                    }
                }));
    }
    /**
     * Note the argument order differs from doCloaseAccount (ids comes before stype), and the
     * result is reported through the separate onSuccessDoCloaseAccountXuni callback.
     */
    public void doCloaseAccountXuni(String accessToken, String userId, String ids, String stype, String fromwhere) {

        mCompositeSubscription.add(manager.doCloaseAccountXuni(accessToken, userId, ids, stype, fromwhere)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CloaseAccount>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            mAffirmOrderView.onSuccessDoCloaseAccountXuni(mCloaseAccount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CloaseAccount closeAccount) {
                        mCloaseAccount = closeAccount;
                    }
                }));
    }
    /**
     * Calls DataManager.doCloaseIntegralAccount, but reports through the same
     * onSuccessDoCloaseAccount callback as doCloaseAccount, so the view cannot tell the two apart
     * by callback.
     */
    public void doCloaseAccountIntegral(String token, String uid, String stype, String id, String fromwhere) {

        mCompositeSubscription.add(manager.doCloaseIntegralAccount(token, uid, stype, id, fromwhere)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CloaseAccount>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            mAffirmOrderView.onSuccessDoCloaseAccount(mCloaseAccount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CloaseAccount closeAccount) {
                        mCloaseAccount = closeAccount;
                    }
                }));
    }

    public void doCommitOrder(String accessToken, String userId, String addressid,
                              String ids, int count, String coupon,
                              String remark,
                              int payType,
                              String shopCarId,
                              String idCard,
                              String travellerName,
                              String travellerPhone) {
        // All twelve values are passed through unchanged and in order; count and payType are the
        // only ints, so mixing up any of the ten strings compiles silently.
        mCompositeSubscription.add(manager.doCommitOrder(accessToken, userId, addressid, ids, count,coupon,remark,payType,shopCarId,idCard,travellerName,travellerPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            mAffirmOrderView.onSuccessDoCommitOrder(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }
    /**
     * Passes its twelve arguments unchanged to DataManager.doCommitOrderXuni, including two
     * separate token-like strings (accessToken and token). The result goes through the dedicated
     * onSuccessDoCommitOrderXuni callback.
     */
    public void doCommitOrderXuni(String accessToken,
                                  String userId,
                                  String ids,
                                  String analoginformationId,
                                  String image,
                                  int price,
                                  String travellerName,
                                  String remark,
                                  String strings,
                                  String telphone,
                                  String token,
                                  String idCard) {

            mCompositeSubscription.add(manager.doCommitOrderXuni(accessToken, userId, ids, analoginformationId, image,price,travellerName,remark,strings,telphone,token,idCard)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommonResult>() {
                        @Override
                        public void onCompleted() {
                            if (mAffirmOrderView != null) {
                                mAffirmOrderView.onSuccessDoCommitOrderXuni(mCommonResult);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mAffirmOrderView.onError("请求失败" + e.toString());
                        }

                        @Override
                        public void onNext(CommonResult commonResult) {
                            mCommonResult = commonResult;
                        }
                    }));
    }

    /**
     * Here payType is a String, unlike the int in doCommitOrder, and success is reported through
     * onSuccessDoCommitOrder, the same callback used for ordinary orders.
     */
    public void doCommitIntegralOrder(String accessToken, String userId, String addressid, String ids, int count, String remark, String payType) {
        mCompositeSubscription.add(manager.doCommitIntegralOrder(accessToken, userId, addressid, ids, count,remark,payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            mAffirmOrderView.onSuccessDoCommitOrder(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }

    /**
     * The paging values page_number and page_size are passed as given, with no checking, and the
     * resulting Address is handed to onSuccessGetAddress.
     */
    public void getAdressList(String token, String uid, String address_id, String retu, int page_number,int page_size,String boolean1) {

        mCompositeSubscription.add(manager.getAddressList(token, uid, address_id, retu, page_number,page_size,boolean1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Address>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            mAffirmOrderView.onSuccessGetAddress(mAddress);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(Address address) {
                        mAddress = address;
                    }
                }));
    }

    public void refreshYunFei(String token, String uid, String ids, String express_template_id,
                              String strings) {

        // Forwards the template id and the free-form strings argument, then reports the returned
        // RefreshYunFei through onSuccessRefreshYunFei.
        mCompositeSubscription.add(manager.refreshYunFei(token, uid, ids, express_template_id,strings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RefreshYunFei>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            mAffirmOrderView.onSuccessRefreshYunFei(mRefreshYunFei);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(RefreshYunFei refreshYunFei) {
                        mRefreshYunFei = refreshYunFei;
                    }
                }));
    }
    public void wechatPay(String token, String uid, String mOrderNum, String orderPay, String pay_notify_url) {
        // The order number, amount and notify URL go to DataManager as strings. The WechatPay
        // result is only handed to the view; no payment is started here.
        mCompositeSubscription.add(manager.wechatPay(token, uid, mOrderNum, orderPay, pay_notify_url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPay>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            mAffirmOrderView.onSuccessWechatPay(mWechatPay);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(WechatPay wechatPay) {
                        mWechatPay = wechatPay;
                    }
                }));
    }
    public void doAlipay( String token, String uid, String mOrderNum, String orderPay) {
        // Same flow as wechatPay but without a notify URL, reporting through onSuccessAliPay.
        mCompositeSubscription.add(manager.doAlipay(token, uid, mOrderNum, orderPay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Alipay>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            mAffirmOrderView.onSuccessAliPay(mAlipay);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(Alipay aliPay) {
                        mAlipay = aliPay;
                    }
                }));
    }


    public void getMyCouponCount(String stype, String shopCarIds, String token, String strings, String goods_ids, String uid, String fromWhere, String goodsid, String retu, String is_anchor, String analog_information_id, String commit) {

        // The twelve String parameters are forwarded strictly by position, so callers must supply
        // them in this exact order. The resulting count goes to onSuccessGetMyCouponCount.
        mCompositeSubscription.add(manager.getMyCouponCount(stype, shopCarIds, token, strings, goods_ids,uid,fromWhere,goodsid,retu,is_anchor,analog_information_id,commit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCouponCount>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            mAffirmOrderView.onSuccessGetMyCouponCount(mMyCouponCount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(MyCouponCount myCouponCount) {
                        mMyCouponCount = myCouponCount;
                    }
                }));
    }
}
