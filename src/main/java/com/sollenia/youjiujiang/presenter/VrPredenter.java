/*
 * Loads the VR tab titles and pages of the VR list and reports each result to an attached VrView.
 * DataManager supplies an Observable and the work runs on the IO scheduler. onNext saves the item
 * to a field, and onCompleted reports that field on the main thread. One CompositeSubscription,
 * created in onCreate and unsubscribed in onStop, holds every request. List pages are also tracked
 * one at a time for cancellation.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.HaoHai;
import com.sollenia.youjiujiang.beans.HaoHaiTitle;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.VrView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the VR tab: its class titles and the paged VR list.
 */
public class VrPredenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    /**
     * Once onStop unsubscribes it, new adds are unsubscribed at once until onCreate builds
     * another.
     */
    private CompositeSubscription mCompositeSubscription;
    private VrView mVrView;
    /**
     * Kept between calls. A stream ending without an item reports the previous value, or null
     * before any.
     */
    private HaoHai mHaoHai;
    private HaoHaiTitle mHaoHaiTitle;
    /** The list page request still out; a new first page (a tab or refresh) cancels it, so a late page of the old list is not appended. */
    private Subscription mListSubscription;

    public VrPredenter(Context context) {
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
        // Empty sets are skipped and stay usable.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException unless the view implements VrView.
        mVrView = (VrView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Loads the VR classes shown as tab titles.
     */
    public void getHaoHaiTitle(String companyid, String code, String timestamp) {
        // Not tracked, so repeated title requests all run.
        mCompositeSubscription.add(manager.getHaoHaiTitle(companyid, code, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HaoHaiTitle>() {
                    @Override
                    public void onCompleted() {
                        if (mVrView != null) {
                            mVrView.onSuccessGetHaoHaiTitle(mHaoHaiTitle);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mVrView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(HaoHaiTitle haoHaiTitle) {
                        mHaoHaiTitle = haoHaiTitle;
                    }
                }));
    }

    /**
     * Loads one page of the VR list of class classid in city.
     */
    public void getHaohaiList(String companyid, String code, String timestamp, String city, String classid, int pagesize, int pageindex) {
        // Only pageindex 1 cancels. Example: page 2 of class A is loading when the user opens
        // class B, so page 1 of B unsubscribes A's page 2 and it never reaches
        // onSuccessGetHaoHaiList. A page 3 call would leave page 2 running.
        if (mListSubscription != null && pageindex == 1) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // The field keeps only this newest request, the one the next first page can cancel.
        mCompositeSubscription.add(mListSubscription = manager.getHaohaiList(companyid, code, timestamp, city, classid, pagesize, pageindex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HaoHai>() {
                    @Override
                    public void onCompleted() {
                        // The null check covers a view not attached.
                        if (mVrView != null) {
                            mVrView.onSuccessGetHaoHaiList(mHaoHai);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mVrView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(HaoHai haoHai) {
                        mHaoHai = haoHai;
                    }
                }));
    }
}
