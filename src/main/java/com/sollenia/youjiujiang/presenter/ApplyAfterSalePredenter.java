/*
 * Presenter for an after-sale flow: it submits a service request, pages the after-sale list,
 * fetches an address for an order, uploads a file and loads one service record. Each method
 * subscribes to a DataManager Observable on the io scheduler and observes on the main thread. The
 * onNext item is kept in a field and handed to ApplyAfterSaleView in onCompleted, and errors are
 * sent as a text message. onCreate must run first to build the composite and the manager. onStop
 * unsubscribes the composite when it holds any request, and it stays closed until onCreate runs
 * again.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.AddressOrderId;
import com.sollenia.youjiujiang.beans.AfterSale;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.ShouHouDetail;
import com.sollenia.youjiujiang.beans.UpFile;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.ApplyAfterSaleView;
import com.sollenia.youjiujiang.mvpview.View;

import okhttp3.MultipartBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ApplyAfterSalePredenter implements Presenter {
    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private ApplyAfterSaleView mApplyAfterSaleView;
    private CommonResult mCommonResult;
    private AfterSale mAfterSale;
    private AddressOrderId mAddressOrderId;
    private UpFile mUpFile;
    private ShouHouDetail mShouHouDetail;
    /** The after-sale list page request still out; a new first page cancels it, so a late page of an old refresh is not appended. */
    private Subscription mListSubscription;

    public ApplyAfterSalePredenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStop() {

        // An empty composite is not unsubscribed, so it keeps accepting requests after this call.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }

    }

    @Override
    public void attachView(View view) {
        // Unchecked cast: any View that is not an ApplyAfterSaleView throws ClassCastException.
        mApplyAfterSaleView = (ApplyAfterSaleView) view;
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
     * Of the fourteen arguments, service_class, goods_id, change and num are ints. goodsData, pics
     * and titleData each travel as a single String in whatever form the caller built.
     */
    public void commitShouHou(String token, String userid, String orderid, int service_class, int goods_id, String remark, int change, int num, String nickname, String phone, String goodsData, String pics, String address, String titleData) {

        mCompositeSubscription.add(manager.commitShouHou(token, userid, orderid, service_class, goods_id, remark, change, num, nickname, phone, goodsData, pics, address, titleData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mApplyAfterSaleView != null) {
                            mApplyAfterSaleView.onSuccess(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        mApplyAfterSaleView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }

    public void getAfterSaleList(String token, String userId, String openid, int pageNum, int pageSize, int type, String nickname, String head_url, String isAlias, String alias) {

        // Only a pageSize of exactly 1 triggers the cancel, and pageNum plays no part. For
        // example, pageNum 3 with pageSize 1 cancels the earlier request, while pageNum 1 with
        // pageSize 10 leaves it running, so both replies reach the view.
        // CompositeSubscription.remove also unsubscribes what it removes.
        if (mListSubscription != null && pageSize == 1) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // The assignment happens before add, so mListSubscription always names the newest list
        // request, even after that request finishes. Removing an already finished one changes
        // nothing for the view.
        mCompositeSubscription.add(mListSubscription = manager.getAfterSaleList(token, userId, openid, pageNum, pageSize, type, nickname, head_url, isAlias, alias)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AfterSale>() {
                    @Override
                    public void onCompleted() {
                        if (mApplyAfterSaleView != null) {
                            mApplyAfterSaleView.onSuccessGetAfterSaleList(mAfterSale);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        mApplyAfterSaleView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(AfterSale afterSale) {
                        mAfterSale = afterSale;
                    }
                }));
    }

    public void getAddressOrderId(String token, String userId, String id, String openid) {

        mCompositeSubscription.add(manager.getAddressOrderId(token, userId, id, openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressOrderId>() {
                    @Override
                    public void onCompleted() {
                        if (mApplyAfterSaleView != null) {
                            mApplyAfterSaleView.onSuccessGetAddressOrderId(mAddressOrderId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        mApplyAfterSaleView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(AddressOrderId addressOrderId) {
                        mAddressOrderId = addressOrderId;
                    }
                }));
    }

    /**
     * The file comes in as a ready-made MultipartBody.Part and is only forwarded. Uploads share
     * mUpFile, so two uploads that overlap may both report the reply stored last.
     */
    public void upFile(String userId, String token, String tripId, MultipartBody.Part file) {

        mCompositeSubscription.add(manager.upFile(userId, token, tripId, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpFile>() {
                    @Override
                    public void onCompleted() {
                        if (mApplyAfterSaleView != null) {
                            mApplyAfterSaleView.onSuccessUpFile(mUpFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        mApplyAfterSaleView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(UpFile upFile) {
                        mUpFile = upFile;
                    }
                }));

    }

    /**
     * Both service_sn and orderId are sent. The ShouHouDetail reply is delivered to
     * onSuccessGetShouHouDetail once the stream completes.
     */
    public void getShouHouDetail(String user_id, String token, String openid, String unionid, String service_sn,String orderId) {

        mCompositeSubscription.add(manager.getShouHouDetail(user_id, token, openid, unionid, service_sn,orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShouHouDetail>() {
                    @Override
                    public void onCompleted() {
                        if (mApplyAfterSaleView != null) {
                            mApplyAfterSaleView.onSuccessGetShouHouDetail(mShouHouDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        mApplyAfterSaleView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(ShouHouDetail shouHouDetail) {
                        mShouHouDetail = shouHouDetail;
                    }
                }));
    }

}
