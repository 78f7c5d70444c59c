/*
 * Loads a scenic spot's detail and a paged list of small goods for a YjwfView. Each request runs
 * on the io scheduler and delivers its result on the Android main thread. onCreate must run before
 * any request, because it builds the DataManager and the CompositeSubscription that every request
 * joins; onStop unsubscribes that composite, which ends all requests at once. Each observer keeps
 * its last onNext item in a field and passes it to the view only from onCompleted, and only once a
 * view is attached.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.ScenicDetail;
import com.sollenia.youjiujiang.beans.SmallGoodsList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.View;
import com.sollenia.youjiujiang.mvpview.YjwfView;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the travel notes and ways to play (游记玩法) of a scenic spot: the spot and its notes.
 */
public class YjwfPredenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private YjwfView mYjwfView;
    /**
     * Each holds the last item its stream emitted, and onCompleted passes it on. A stream that
     * completes without an item therefore re-sends the previous value, or null if none has arrived
     * yet.
     */
    private ScenicDetail mScenicDetail;
    private SmallGoodsList mSmallGoodsList;
    /** The notes page request still out; a new first page cancels it, so a late page from before a refresh is not appended. */
    private Subscription mListSubscription;

    public YjwfPredenter(Context context) {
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
        // Once unsubscribed, a CompositeSubscription also unsubscribes anything added to it later,
        // so any request made after onStop gets no result until onCreate builds a new composite.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException for any view that is not a YjwfView.
        mYjwfView = (YjwfView) v;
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
                        if (mYjwfView != null) {
                            mYjwfView.onSuccessGetScenicDetail(mScenicDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mYjwfView.onError("请求失败" + e.toString());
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
        // Only the exact string "1" counts as a first page, and remove also unsubscribes the old
        // request. With page 3 in flight, a pull to refresh that sends pageindex 1 drops page 3;
        // asking for page 4 instead leaves page 3 running.
        if (mListSubscription != null && "1".equals(map.get("pageindex"))) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // The field is assigned before the add, so it always names the newest list request, even
        // when that request was not for a first page.
        mCompositeSubscription.add(mListSubscription = manager.getSmallGoodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmallGoodsList>() {
                    @Override
                    public void onCompleted() {
                        if (mYjwfView != null) {
                            mYjwfView.onSuccessGetSmallGoodsList(mSmallGoodsList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mYjwfView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(SmallGoodsList smallGoodsList) {
                        mSmallGoodsList = smallGoodsList;
                    }
                }));
    }
}
