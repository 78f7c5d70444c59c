/*
 * Loads a district's search labels and one page of a city's districts through DataManager, each on
 * an I/O thread, and reports them to an attached ShangquanView on the main thread. Both requests
 * go into one subscription set that onCreate builds along with the DataManager, so onCreate must
 * come first. onStop cancels whatever is still pending. onNext parks each result in a presenter
 * field, and onCompleted hands it over.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.SearchLable;
import com.sollenia.youjiujiang.beans.ShangQuanList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.ShangquanView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the districts: their search labels and the list of districts.
 */
public class ShangquanPredenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private ShangquanView mShangquanView;
    /**
     * The last search labels received; the field is shared across calls, so overlapping requests
     * report whichever arrived last.
     */
    private SearchLable mSearchLable;
    /**
     * The last district page received; each call replaces it and nothing is appended, so the view
     * must merge the pages.
     */
    private ShangQuanList mShangQuanList;

    public ShangquanPredenter(Context context) {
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
        // Skipped when the set is empty; once this runs, later additions are cancelled at once
        // until onCreate makes a new set.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Fails with ClassCastException for a view that is not a ShangquanView.
        mShangquanView = (ShangquanView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * The search labels of district tagid.
     */
    public void getSearchLable(String companyid, String code, String timestamp, String tagid) {
        mCompositeSubscription.add(manager.getSearchLable(companyid, code, timestamp, tagid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchLable>() {
                    @Override
                    public void onCompleted() {
                        if (mShangquanView != null) {
                            // Called with the previous labels or null if the stream completes
                            // without emitting.
                            mShangquanView.onSuccessGetSearchLable(mSearchLable);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShangquanView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(SearchLable searchLable) {
                        mSearchLable = searchLable;
                    }
                }));
    }

    /**
     * One page of the city's districts, nearest first.
     */
    public void getShangQuanList(String companyid, String code, String timestamp, String city, String attribute, String lng, String lat, int pagesize, int pageindex) {
        // All nine arguments, including lng, lat, pagesize and pageindex, go to DataManager
        // unchanged; no range checking happens here.
        mCompositeSubscription.add(manager.getShangQuanList(companyid, code, timestamp, city, attribute, lng, lat, pagesize, pageindex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShangQuanList>() {
                    @Override
                    public void onCompleted() {
                        if (mShangquanView != null) {
                            // Because of this check, requests made before attachView finish
                            // silently.
                            mShangquanView.onSuccessGetShangQuanlist(mShangQuanList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShangquanView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(ShangQuanList shangQuanList) {
                        mShangQuanList = shangQuanList;
                    }
                }));
    }
}
