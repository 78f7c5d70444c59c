/*
 * Presenter for goods evaluation screens that loads either a page of evaluations or a single
 * evaluation's detail through DataManager. Each request runs on RxJava's IO scheduler, stores the
 * emitted bean in a field in onNext and, in onCompleted, passes it to the attached
 * GoodsEvaluateView on the main thread; onError sends the view a message with the exception text.
 * onCreate must run before either request, since it builds the CompositeSubscription and
 * DataManager, and onStop cancels whatever is still pending.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.GoodsEvaluateDetail;
import com.sollenia.youjiujiang.beans.GoodsEvaluateList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.GoodsEvaluateView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GoodsEvaluatePredenter implements Presenter {
    private Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private GoodsEvaluateView mGoodsEvaluateView;
    private DataManager manager;
    /**
     * Hold the last emitted list and detail between onNext and onCompleted; a stream with no
     * emission reports the previous value, or null.
     */
    private GoodsEvaluateList mGoodsEvaluateList;
    private GoodsEvaluateDetail mGoodsEvaluateDetail;

    public GoodsEvaluatePredenter(Context context) {
        mContext = context;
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
    public void pause() {

    }

    @Override
    public void onStop() {
        // After unsubscribe the container cancels anything added later, so requests need a fresh
        // onCreate before they can run again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(com.sollenia.youjiujiang.mvpview.View v) {
        // The attached view must implement GoodsEvaluateView or this cast throws
        // ClassCastException.
        mGoodsEvaluateView = (GoodsEvaluateView) v;
    }


    /**
     * Takes both a String store_id and an int storeId and forwards both, in that order, to the
     * manager; page is passed as given, so the caller tracks paging.
     */
    public void getGoodsEvaluateList(String store_id, String passport, String orderType, int page,
                                     int storeId, String userId, String token) {
        mCompositeSubscription.add(manager.getGoodsEvaluateList(store_id, passport, orderType, page,
                storeId, userId, token).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GoodsEvaluateList>() {
                    @Override
                    public void onCompleted() {
                        // Skipped without error when no view is attached; onCompleted never
                        // follows onError.
                        if (mGoodsEvaluateView != null) {
                            mGoodsEvaluateView.onSuccessGetGoodsEvaluateList(mGoodsEvaluateList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsEvaluateView.onError("请求失败" + e.toString());

                    }

                    @Override
                    public void onNext(GoodsEvaluateList goodsEvaluateList) {
                        mGoodsEvaluateList = goodsEvaluateList;
                    }
                }));
    }

    /**
     * Every argument is a String and is forwarded unchanged; the detail is reported through
     * onSuccessGetGoodsEvaluateDetail.
     */
    public void getGoodsEvaluateDetail(String commonId, String storeId, String evaluateId, String userName, String token) {
        mCompositeSubscription.add(manager.getGoodsEvaluateDetail(commonId, storeId, evaluateId, userName, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsEvaluateDetail>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsEvaluateView != null) {
                            mGoodsEvaluateView.onSuccessGetGoodsEvaluateDetail(mGoodsEvaluateDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsEvaluateView.onError("请求失败" + e.toString());

                    }

                    @Override
                    public void onNext(GoodsEvaluateDetail goodsEvaluateDetail) {
                        mGoodsEvaluateDetail = goodsEvaluateDetail;
                    }
                }));
    }
}
