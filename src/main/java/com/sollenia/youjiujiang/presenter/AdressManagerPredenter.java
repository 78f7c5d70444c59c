/*
 * Runs the address-book requests of one screen. Each request method takes an Observable from
 * DataManager, runs it on the IO scheduler and delivers results on the Android main thread. The
 * last item from onNext is kept in a field, and onCompleted hands that field to the attached
 * AdressManagerView. onCreate must run before any request, because it builds the
 * CompositeSubscription and the DataManager that every method uses. attachView must run before
 * results arrive for them to be shown, and onStop unsubscribes every request still held.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.Address;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.AdressManagerView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AdressManagerPredenter implements Presenter {
    /**
     * Holds every request subscription so onStop can cancel them together; it is null until
     * onCreate runs.
     */
    private CompositeSubscription mCompositeSubscription;
    private AdressManagerView mAdressManagerView;
    private Context mContext;
    private DataManager manager;
    /**
     * Last Address emitted by the list request; it persists between calls, so a list request that
     * completes without an item reports the previous value, or null if none ever arrived.
     */
    private Address mAddress;
    /**
     * Written by delete, set-default and edit alike, so each of their onCompleted callbacks
     * reports whichever CommonResult was emitted last by any of the three.
     */
    private CommonResult mCommonResult;
    /** The address list page request still out; a new first page cancels it, so a late page of an earlier reload is not appended. */
    private Subscription mListSubscription;

    /**
     * Only stores the context; the DataManager that needs it is built in onCreate.
     */
    public AdressManagerPredenter(Context context) {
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
        // In RxJava 1 an unsubscribed CompositeSubscription immediately cancels anything added to
        // it later, so after this runs, new requests on this presenter do not deliver; the check
        // skips that when nothing was ever added.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException if the view is not an AdressManagerView.
        mAdressManagerView = (AdressManagerView) view;
    }

    //获取地址列表
    public void getAdressList(String userId, String accessToken,String sign,String timestamp,int type,int typeCode ,String param) {
        // Only when type is 1 is the previous request dropped; remove() in RxJava 1 also
        // unsubscribes it, so its onNext and onCompleted no longer fire, while other type values
        // leave it running and just replace the reference.
        if (mListSubscription != null && type == 1) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // The assignment stores the new subscription before it is added, so the next call with
        // type 1 can find and cancel it.
        mCompositeSubscription.add(mListSubscription = manager.getAddressList(userId, accessToken,sign,timestamp,type,typeCode,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Address>() {
                    @Override
                    public void onCompleted() {
                        if (mAdressManagerView != null) {
                            // Reads the shared field rather than a per-call value, so this reports
                            // the last Address emitted by this or an earlier list request.
                            mAdressManagerView.onSuccess(mAddress);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message joins the fixed prefix with the exception's toString(); no
                        // success callback follows an error.
                        mAdressManagerView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(Address s) {
                        mAddress = s;
                    }
                }));
    }

    //删除地址
    public void deleteAddress(String userId, String accessToken,String sign, String id) {
        // Sends the address id with the credentials and sign; on completion the view gets
        // onSuccessDeleteAddress with the last CommonResult.
        mCompositeSubscription.add(manager.deleteAddress(userId, accessToken,sign,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mAdressManagerView != null) {
                            mAdressManagerView.onSuccessDeleteAddress(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAdressManagerView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult s) {
                        mCommonResult = s;
                    }
                }));
    }

    //设置默认地址
    public void setDefaultAddress(String userId, String accessToken,String sign, String id) {
        // Same flow as deleteAddress for the given id, reported through
        // onSuccessSetDefaultAddress.
        mCompositeSubscription.add(manager.setDefaultAddress(userId, accessToken,sign,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mAdressManagerView != null) {
                            mAdressManagerView.onSuccessSetDefaultAddress(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAdressManagerView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult s) {
                        mCommonResult = s;
                    }
                }));
    }

    //编辑地址
    public void editAddress(String userId, String accessToken,String sign, int id,String consignee,String phone,String province,String city,String district,String address,String zipcode,int isDefault) {
        // Forwards every address field and isDefault unchanged to DataManager; the view gets
        // onSuccessDoEditAddress with the last CommonResult once the stream completes.
        mCompositeSubscription.add(manager.editAddress(userId, accessToken,sign,id,consignee,phone,province,city,district,address,zipcode,isDefault)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mAdressManagerView != null) {
                            mAdressManagerView.onSuccessDoEditAddress(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAdressManagerView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult s) {
                        mCommonResult = s;
                    }
                }));
    }

}
