/*
 * Sends the scenic detail page's requests through DataManager, each subscribed on an I/O thread
 * and observed on the main thread. All of them are added to one CompositeSubscription that
 * onCreate creates and onStop unsubscribes, so onCreate must come first. Each request stores its
 * result from onNext in a field for its type and passes that field to the matching
 * ScenicDetailView callback in onCompleted. Only the related-goods list keeps a handle to its
 * request, so a new first page can cancel a page still loading.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Result;
import com.sollenia.youjiujiang.beans.ScenicDetail;
import com.sollenia.youjiujiang.beans.SmallGoodsList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.ScenicDetailView;
import com.sollenia.youjiujiang.mvpview.View;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the scenic detail page: detail, related goods, collect and add-to-cart.
 */
public class ScenicDetailPredenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private ScenicDetailView mScenicDetailView;
    /**
     * Each result type has its own field, so a collect answer and a cart answer never overwrite
     * each other. Repeated requests of one kind share the field, and the view receives whatever
     * was stored last.
     */
    private CommonResult mCommonResult;
    private Result mResult;
    private ScenicDetail mScenicDetail;
    private SmallGoodsList mSmallGoodsList;
    /** The notes page request still out; a new first page cancels it, so a late page of an old class tab is not appended. */
    private Subscription mListSubscription;

    public ScenicDetailPredenter(Context context) {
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
        // Cancels every outstanding request; in RxJava 1, requests added afterwards are cancelled
        // at once.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mScenicDetailView = (ScenicDetailView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Loads the scenic spot with the given id.
     */
    public void getScenicDetail(String companyid, String code, String timestamp, String id) {
        mCompositeSubscription.add(manager.getScenicDetail(companyid, code, timestamp, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScenicDetail>() {
                    @Override
                    public void onCompleted() {
                        // Completion with no view attached yet skips the callback.
                        if (mScenicDetailView != null) {
                            mScenicDetailView.onSuccessGetScenicDetail(mScenicDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mScenicDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(ScenicDetail scenicDetail) {
                        mScenicDetail = scenicDetail;
                    }
                }));
    }

    /**
     * The query parameters are passed to the data manager as one map.
     */
    public void getSmallGoodsList(Map<String, String> map) {
        // The page number is read from the map as a string. "1" removes, and so unsubscribes, the
        // previous request, while any other value or a missing key lets it run on. For example, a
        // tab switch sending pageindex "1" drops the old tab's page 2 that is still loading.
        if (mListSubscription != null && "1".equals(map.get("pageindex"))) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // The new request becomes the tracked one, so only the latest list request can be
        // cancelled by the next first page.
        mCompositeSubscription.add(mListSubscription = manager.getSmallGoodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmallGoodsList>() {
                    @Override
                    public void onCompleted() {
                        if (mScenicDetailView != null) {
                            mScenicDetailView.onSuccessGetSmallGoodsList(mSmallGoodsList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mScenicDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(SmallGoodsList smallGoodsList) {
                        mSmallGoodsList = smallGoodsList;
                    }
                }));
    }

    /**
     * Collects the scenic spot with the given id.
     */
    public void setCollect(String companyid, int id) {
        // Sent with companyid and the int id only, without code or timestamp; the answer goes to
        // onSuccessSetCollect.
        mCompositeSubscription.add(manager.setCollect(companyid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mScenicDetailView != null) {
                            mScenicDetailView.onSuccessSetCollect(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mScenicDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }

    /**
     * Adds ticket id to the cart; the result is a Result, not a CommonResult.
     */
    public void addShopCar(String companyid, int id, String h, int s, int r, String from) {
        // h, s, r and from are passed to DataManager unchanged and in this order; the answer
        // reaches onSuccessAddShopCar as a Result.
        mCompositeSubscription.add(manager.addShopCar(companyid, id, h, s, r, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onCompleted() {
                        if (mScenicDetailView != null) {
                            mScenicDetailView.onSuccessAddShopCar(mResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mScenicDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(Result result) {
                        mResult = result;
                    }
                }));
    }
}
