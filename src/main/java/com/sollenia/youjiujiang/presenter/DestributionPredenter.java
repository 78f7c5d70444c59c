/*
 * Loads pages of promotion activities through DataManager on an I/O thread and reports them to the
 * attached DestributionView on the main thread. onCreate must run before either list method,
 * because it creates the subscription set and the DataManager they use; onStop unsubscribes the
 * whole set. Both list methods share mCodeGoodsList and mListSubscription. onNext stores the page
 * and onCompleted hands that stored page to the view. A first-page request from either method
 * cancels whichever list request is still out.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CodeGoodsList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.DestributionView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the promotion activity lists: the running activities (shoplist) and the ones the
 * member takes part in (bonusshoplist).
 */
public class DestributionPredenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private DestributionView mDestributionView;
    /**
     * Written by onNext of both list requests and read in their onCompleted. If a request
     * completes without emitting, the view gets whatever page was stored last, or null.
     */
    private CodeGoodsList mCodeGoodsList;
    /** The activity page request still out; a first page of getCodeGoodsList or getCanyuGoodsList cancels it. */
    private Subscription mListSubscription;

    public DestributionPredenter(Context context) {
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
        // In RxJava 1 the set stays unsubscribed after this, so any request added later is
        // cancelled at once; loading again needs a new onCreate.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mDestributionView = (DestributionView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Loads one page of the running promotion activities; this request is sent without code and
     * timestamp.
     */
    public void getCodeGoodsList(String companyid, String pagesize, String pageindex, String from) {
        // CompositeSubscription.remove also unsubscribes, so the old request never reaches the
        // view. For example, pageindex "2" leaves an earlier request running, while "1" cancels it
        // first. The check is a string compare, so "01" would not cancel.
        if (mListSubscription != null && "1".equals(pageindex)) {
            mCompositeSubscription.remove(mListSubscription);
        }
        mCompositeSubscription.add(mListSubscription = manager.getCodeGoodsList(companyid, pagesize, pageindex, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CodeGoodsList>() {
                    @Override
                    public void onCompleted() {
                        if (mDestributionView != null) {
                            mDestributionView.onSuccessGetCodeGoodsList(mCodeGoodsList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDestributionView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CodeGoodsList codeGoodsList) {
                        mCodeGoodsList = codeGoodsList;
                    }
                }));
    }

    /**
     * Loads one page of the activities the member takes part in.
     */
    public void getCanyuGoodsList(String companyid, String code, String timestamp, String pagesize, String pageindex, String from) {
        // Same rule and same field as getCodeGoodsList, so a first page here also cancels a
        // running shoplist request.
        if (mListSubscription != null && "1".equals(pageindex)) {
            mCompositeSubscription.remove(mListSubscription);
        }
        mCompositeSubscription.add(mListSubscription = manager.getCanyuGoodsList(companyid, code, timestamp, pagesize, pageindex, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CodeGoodsList>() {
                    @Override
                    public void onCompleted() {
                        if (mDestributionView != null) {
                            mDestributionView.onSuccessGetCanyuGoodsList(mCodeGoodsList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDestributionView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CodeGoodsList codeGoodsList) {
                        mCodeGoodsList = codeGoodsList;
                    }
                }));
    }
}
