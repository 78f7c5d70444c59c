/*
 * Fetches store data for a store list screen and hands each result to an attached ShopListView:
 * one page of nearby stores, every store for a map from a query map, and two filter sets. Each
 * request method gets an Observable from DataManager, runs it on the IO scheduler and receives its
 * items on the main thread. onNext stores the item in a field, and onCompleted passes that field
 * to the view. All requests go into one CompositeSubscription made in onCreate and unsubscribed in
 * onStop, so onCreate must run before any request and again after onStop.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.NearByStoreList;
import com.sollenia.youjiujiang.beans.Shaixuan;
import com.sollenia.youjiujiang.beans.SmallShaixun;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.ShopListView;
import com.sollenia.youjiujiang.mvpview.View;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the store list: a page of stores, all of them for the map, and the two sets of filters.
 */
public class ShopListPredenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    /**
     * Null until onCreate. Once onStop unsubscribes it, RxJava unsubscribes at once any
     * subscription later added, so requests made then never deliver.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Set by attachView. The onCompleted callbacks check it for null before reporting.
     */
    private ShopListView mShopListView;
    /**
     * Each result field is written in onNext and read in onCompleted, and keeps the last item of
     * its kind between calls. A stream that ends with no item therefore reports the previous
     * value, or null before any.
     */
    private NearByStoreList mNearByStoreList;
    private NearByStoreList mNearByStoreListMap;
    private SmallShaixun mSmallShaixun;
    private Shaixuan mShaixuan;
    /** The store list page request still out; a new first page cancels it, so a late page of an old filter or refresh is not appended. */
    private Subscription mListSubscription;

    public ShopListPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // A new set on each onCreate replaces one that onStop unsubscribed, which would refuse new
        // subscriptions.
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // hasSubscriptions is false for an empty or already unsubscribed set, so an empty set is
        // left open and later requests still run.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException unless the view implements ShopListView.
        mShopListView = (ShopListView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * One page of the stores that match the filters, nearest first.
     */
    public void getNearByStoreList(String companyid, String code, String timestamp, String keyword, String city, String quanid, String groupid, String chainid, int vr, String range, String lng, String lat, int pagesize, int pageindex) {
        // Only page 1 cancels, and remove also unsubscribes, so the old stream's callbacks stop.
        // Example: page 2 of keyword A is loading and a search for B asks for page 1, so A's page
        // 2 never reaches the view. A call for page 2 or 3 leaves earlier requests running.
        if (mListSubscription != null && pageindex == 1) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // The assignment inside add keeps the new request so the next first page can cancel it.
        // The field holds only the most recent request.
        mCompositeSubscription.add(mListSubscription = manager.getNearByStoreList(companyid, code, timestamp, keyword, city, quanid, groupid, chainid, vr, range, lng, lat, pagesize, pageindex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NearByStoreList>() {
                    @Override
                    public void onCompleted() {
                        // The page is reported when the stream ends, not per item. The null check
                        // covers a view never attached.
                        if (mShopListView != null) {
                            mShopListView.onSuccessGetNearByStoreList(mNearByStoreList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopListView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(NearByStoreList nearByStoreList) {
                        mNearByStoreList = nearByStoreList;
                    }
                }));
    }

    /**
     * The stores for the map; the query is passed as one map.
     */
    public void getNearByStoreListMap(Map<String, String> map) {
        // The map request is not tracked, so repeated calls all run and each reports when it
        // completes.
        mCompositeSubscription.add(manager.getNearByStoreListMap(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NearByStoreList>() {
                    @Override
                    public void onCompleted() {
                        if (mShopListView != null) {
                            mShopListView.onSuccessGetNearByStoreListmap(mNearByStoreListMap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopListView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(NearByStoreList nearByStoreList) {
                        // Stored apart from mNearByStoreList, so a map result never changes what
                        // the list callbacks report.
                        mNearByStoreListMap = nearByStoreList;
                    }
                }));
    }

    /**
     * The distance ranges.
     */
    public void getSmallShaiXuanList(String companyid, String code, String timestamp, String city, String lng, String lat) {
        mCompositeSubscription.add(manager.getSmallShaiXuanList(companyid, code, timestamp, city, lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmallShaixun>() {
                    @Override
                    public void onCompleted() {
                        if (mShopListView != null) {
                            mShopListView.onSuccessGetSmallShaiXuan(mSmallShaixun);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopListView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(SmallShaixun smallShaixun) {
                        mSmallShaixun = smallShaixun;
                    }
                }));
    }

    /**
     * The districts and the store categories.
     */
    public void getShaiXuanList(String companyid, String code, String timestamp, String city, String lng, String lat) {
        mCompositeSubscription.add(manager.getShaiXuanList(companyid, code, timestamp, city, lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Shaixuan>() {
                    @Override
                    public void onCompleted() {
                        if (mShopListView != null) {
                            mShopListView.onSuccessGetShaiXuan(mShaixuan);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopListView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(Shaixuan shaixuan) {
                        mShaixuan = shaixuan;
                    }
                }));
    }
}
