/*
 * Fetches an EvaluateList through DataManager.getEvaluateList for the given page and num. The call
 * runs on an IO thread, and the result is passed on the main thread to the attached
 * ContentEvaluateView. onCreate must come before the call to build the CompositeSubscription and
 * DataManager, and onStop cancels requests still registered.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.EvaluateList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.ContentEvaluateView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ContentEvaluatePredenter implements Presenter {

    private Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private ContentEvaluateView mContentEvaluateView;

    /**
     * Buffer between onNext and onCompleted. It keeps the previous list if a stream completes
     * without emitting.
     */
    private EvaluateList mEvaluateList;
    private DataManager manager;

    public ContentEvaluatePredenter(Context context){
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
        // Skipped when nothing is registered. Once unsubscribed, the RxJava 1 composite cancels
        // anything added afterwards immediately.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mContentEvaluateView = (ContentEvaluateView) v;
    }


    @Override
    public void attachIncomingIntent(Intent intent) {

    }




    /**
     * Each call starts a separate request and cancels no earlier one. Responses for pages
     * requested in quick succession reach onSuccessGetEvaluate in the order they complete.
     */
    public void getCommentList(String topic,int rec_id,String type,String type_code,int page,int num,String store_code)
    {
        Subscription subscription = manager.getEvaluateList(topic,rec_id,type,type_code,page,num,store_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EvaluateList>() {
            @Override
            public void onCompleted() {
                if (mContentEvaluateView != null) {
                    mContentEvaluateView.onSuccessGetEvaluate(mEvaluateList);
                }

            }

            @Override
            public void onError(Throwable e) {

                mContentEvaluateView.onError("请求失败" + e.toString());

            }

            @Override
            public void onNext(EvaluateList evaluateList) {
                mEvaluateList = evaluateList;

            }
        });
        mCompositeSubscription.add(subscription);

    }

}
