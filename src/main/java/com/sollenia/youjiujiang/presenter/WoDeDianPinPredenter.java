package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.WoDeDianPin;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.View;
import com.sollenia.youjiujiang.mvpview.WoDeDianPinView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the member's store reviews (我的点评). Requests are tracked in one subscription set
 * that is created in onCreate and cleared in onStop.
 */
public class WoDeDianPinPredenter implements Presenter {
    private Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private WoDeDianPinView mWoDeDianPinView;
    private DataManager manager;
    /** The list page request still out; a new first page cancels it, so a late page of an old tab or refresh is not appended. */
    private Subscription mListSubscription;

    public WoDeDianPinPredenter(Context context) {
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
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mWoDeDianPinView = (WoDeDianPinView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /** One page (pagesize, pageindex) of the member's store reviews, reported on the main thread. */
    public void getWoDeDianPinList(String companyid, String code, String timestamp, int pagesize, int pageindex) {
        if (mListSubscription != null && pageindex == 1) {
            mCompositeSubscription.remove(mListSubscription);
        }
        mCompositeSubscription.add(mListSubscription = manager.getWoDeDianPinList(companyid, code, timestamp, pagesize, pageindex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WoDeDianPin>() {
                    private WoDeDianPin mWoDeDianPin;

                    @Override
                    public void onCompleted() {
                        if (mWoDeDianPinView != null) {
                            mWoDeDianPinView.onSuccessGetWoDeDianPinList(mWoDeDianPin);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mWoDeDianPinView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(WoDeDianPin woDeDianPin) {
                        mWoDeDianPin = woDeDianPin;
                    }
                }));
    }
}
