/*
 * Sends a store review or a goods evaluation to the server and reports the answer to an attached
 * GoEvaluateView. onCreate builds the request set and the DataManager, and attachView sets the
 * view. Each commit method runs on an I/O thread and calls back on the main thread. onStop cancels
 * any request still in the set.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.GoEvaluateView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for writing a store review. Requests are tracked in one subscription set that is
 * created in onCreate and cleared in onStop.
 */
public class GoEvaluatePredenter implements Presenter {
    private Context mContext;
    /**
     * Holds every request this presenter starts; it is null until onCreate.
     */
    private CompositeSubscription mCompositeSubscription;
    private GoEvaluateView mGoEvaluateView;
    /**
     * Builds the calls; it is also null until onCreate, so the commit methods must not run before
     * it.
     */
    private DataManager manager;

    public GoEvaluatePredenter(Context context) {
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
        // Unsubscribing is skipped when the set is empty, which keeps the set usable. Once it
        // runs, the set stays unsubscribed and anything added later is cancelled at once, so
        // onCreate must run again before new requests.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException unless the view implements GoEvaluateView.
        mGoEvaluateView = (GoEvaluateView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Posts the review of store id (text, stars 1–5, pictures '|'-separated, activity) and reports
     * the answer on the main thread.
     */
    public void commitShopEvaluate(String companyid, String code, String timestamp, int id, String content,
                                   int level, String images, String activityid) {
        mCompositeSubscription.add(manager.commitShopEvaluate(companyid, code, timestamp, id, content, level, images,
                activityid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    // Kept per request, so two reviews in flight never hand each other's result to
                    // the view; it stays null if the server completes without a value.
                    private CommonResult mCommonResult;

                    @Override
                    public void onCompleted() {
                        if (mGoEvaluateView != null) {
                            // The result is delivered on completion, not in onNext, so the view
                            // receives the last value emitted.
                            mGoEvaluateView.onSuccessCommitShopEvaluate(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoEvaluateView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }

    /**
     * Posts the evaluation of the member's bought goods line cartid (commodityid; text, stars 1–5,
     * label, pictures '|'-separated), answered as a store review is.
     */
    public void commitEvaluate(String companyid, String code, String timestamp, int cartid, int commodityid,
                               String content, int level, String label, String images) {
        mCompositeSubscription.add(manager.commitEvaluate(companyid, code, timestamp, cartid, commodityid, content, level,
                label, images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    private CommonResult mCommonResult;

                    @Override
                    public void onCompleted() {
                        if (mGoEvaluateView != null) {
                            // Reports on the same callback as a store review, so the view cannot
                            // tell which commit finished.
                            mGoEvaluateView.onSuccessCommitShopEvaluate(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoEvaluateView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }
}
