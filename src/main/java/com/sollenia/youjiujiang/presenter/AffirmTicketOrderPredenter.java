/*
 * Presenter for a ticket order confirmation screen. Each request method gets an Observable from
 * DataManager, runs it on the RxJava io scheduler and observes it on the Android main thread, then
 * adds the subscription to one CompositeSubscription. Each observer stores the item from onNext in
 * a field and passes that field to the matching AffirmTicketOrderView callback in onCompleted.
 * onError sends a text message to the same view. onCreate must run before any request, since it
 * builds the composite and the DataManager, and onStop cancels whatever is still pending.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CloaseAccount;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.MyCouponCount;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.beans.WechatPay;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.AffirmTicketOrderView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AffirmTicketOrderPredenter implements Presenter {
    private Context mContext;
    private DataManager manager;
    /**
     * Created in onCreate and null until then, so a request made earlier throws
     * NullPointerException. After onStop has unsubscribed it, RxJava unsubscribes anything added
     * later at once, so new requests stay cancelled until onCreate replaces it.
     */
    private CompositeSubscription mCompositeSubscription;
    private AffirmTicketOrderView mAffirmTicketOrderView;
    /**
     * Shared by doCommitOrderTicket and updateShopCarNum. If both are in flight, each onCompleted
     * passes whichever reply was stored last, which may belong to the other request.
     */
    private CommonResult mCommonResult;
    private TravelUser mTravelUser;
    /**
     * Like every result field, this is written in onNext and read in onCompleted on the main
     * thread. If a stream completes without emitting, the view gets the value from an earlier
     * call, or null before the first.
     */
    private CloaseAccount mCloaseAccount;
    private MyCouponCount mMyCouponCount;
    private WechatPay mWechatPay;
    private Alipay mAlipay;

    public AffirmTicketOrderPredenter(Context context) {
        this.mContext = context;
    }
    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStop() {

        // hasSubscriptions is false for an empty composite. In that case the composite is left
        // open and later requests still run.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // Unchecked cast: any View that is not an AffirmTicketOrderView throws ClassCastException
        // here.
        mAffirmTicketOrderView = (AffirmTicketOrderView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }
    /**
     * Sends the order json and the four address parts, and reports the CloaseAccount item to
     * onSuccessDoCloaseAccountXuni when the stream completes.
     */
    public void doCloaseAccountXuni(String json,String province,String city,String area,String address){

        // subscribeOn(io) keeps the network call off the UI thread. observeOn(mainThread) lets the
        // callbacks touch the view and the cached fields without locking.
        mCompositeSubscription.add(manager.doCloaseAccountXuni(json,province,city,area,address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CloaseAccount>() {
                    // The result is delivered on completion, not in onNext, so the view hears
                    // nothing until the stream ends, and a stream that fails never gets here.
                    @Override
                    public void onCompleted() {
                        if (mAffirmTicketOrderView != null) {
                            mAffirmTicketOrderView.onSuccessDoCloaseAccountXuni(mCloaseAccount);
                        }
                    }

                    // The message is a fixed prefix plus Throwable.toString, which gives the
                    // exception class name and its message.
                    @Override
                    public void onError(Throwable e) {
                        mAffirmTicketOrderView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CloaseAccount closeAccount) {
                        mCloaseAccount=closeAccount;
                    }
                }));

    }
    /**
     * Passes the thirteen order fields through in the same order; travel_qty is the only int. The
     * reply lands in mCommonResult and goes to onSuccessDoCommitOrderTicket.
     */
    public void doCommitOrderTicket(String userName, String trip_id, String trip_type, String travel_name, String travel_umber, int travel_qty, String travel_start, String mobile, String shopCartId, String carousal_id, String ex_address, String couponId,String couponCode) {

        mCompositeSubscription.add(manager.doCommitOrderTicket(userName, trip_id, trip_type, travel_name,travel_umber,travel_qty,travel_start,mobile,shopCartId,carousal_id,ex_address,couponId,couponCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmTicketOrderView != null) {
                            mAffirmTicketOrderView.onSuccessDoCommitOrderTicket(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmTicketOrderView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult=commonResult;
                    }
                }));

    }
    public void wechatPay(String token,String user_id,String pay_sn,String totalAmount,String describle) {

        mCompositeSubscription.add(manager.wechatPay(token, user_id, pay_sn, totalAmount, describle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPay>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmTicketOrderView != null) {
                            mAffirmTicketOrderView.onSuccessWechatPay(mWechatPay);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmTicketOrderView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(WechatPay wechatPay) {
                        mWechatPay=wechatPay;
                    }
                }));

    }
    /**
     * doAlipay and wechatPay take token before user_id, while updateShopCarNum and getCommonTravel
     * take user_id first. Since all of these are Strings, a swapped order still compiles.
     */
    public void doAlipay(String token,String user_id,String order_id_group,String pay_type) {

        mCompositeSubscription.add(manager.doAlipay(token, user_id, order_id_group, pay_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Alipay>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmTicketOrderView != null) {
                            mAffirmTicketOrderView.onSuccessAliPay(mAlipay);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmTicketOrderView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(Alipay alipay) {
                        mAlipay=alipay;
                    }
                }));

    }
    public void updateShopCarNum(String user_id, String token, String openid, String unionid,int number) {

        mCompositeSubscription.add(manager.updateShopCarNum(user_id, token, openid, unionid,number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmTicketOrderView != null) {
                            mAffirmTicketOrderView.onSuccessUpdateShopCarNum(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmTicketOrderView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult=commonResult;
                    }
                }));

    }

    /**
     * The TravelUser reply replaces mTravelUser on every call, so the presenter keeps no earlier
     * pages and each callback carries one page.
     */
    public void getCommonTravel(String user_id, String token, String openid, int page, String unionid) {

        mCompositeSubscription.add(manager.getCommonTravel(user_id, token, openid, page, unionid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TravelUser>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmTicketOrderView != null) {
                            mAffirmTicketOrderView.onSuccessGetTravelList(mTravelUser);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmTicketOrderView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(TravelUser travelUser) {
                        mTravelUser=travelUser;
                    }
                }));

    }

    /**
     * All twelve filters, page and amount included, are Strings and go to DataManager in the same
     * order. The MyCouponCount reply reaches onSuccessGetMyCouponCount.
     */
    public void getMyCouponCount(String user_id, String token, String openid, String unionid,String status,String page,String amount,String travel_ids,String specificationsId,String vipType,String tripIds,String tripStartTimess) {

        mCompositeSubscription.add(manager.getMyCouponCount(user_id, token, openid, unionid,status,page,amount,travel_ids,specificationsId,vipType,tripIds,tripStartTimess)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCouponCount>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmTicketOrderView != null) {
                            mAffirmTicketOrderView.onSuccessGetMyCouponCount(mMyCouponCount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmTicketOrderView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(MyCouponCount couponCount) {
                        mMyCouponCount=couponCount;
                    }
                }));

    }
}
