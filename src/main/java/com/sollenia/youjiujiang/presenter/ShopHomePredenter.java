/*
 * Loads the shop center data for one city through DataManager on an I/O thread and passes it to an
 * attached ShopHomeView on the main thread. onCreate builds the subscription set and DataManager
 * and must run before getShopCenter. onStop cancels any request still pending.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.ShopCenter;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.ShopHomeView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the shop center tab, loading its home data for one city.
 */
public class ShopHomePredenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private ShopHomeView mShopHomeView;
    /**
     * The last shop center data received, set in onNext and read in onCompleted; a second city
     * request overwrites it.
     */
    private ShopCenter mShopCenter;

    public ShopHomePredenter(Context context) {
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
        // Skipped when the set is empty; after it runs, the set cancels new requests at once, so
        // onCreate must create a fresh one.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException for a view that is not a ShopHomeView.
        mShopHomeView = (ShopHomeView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Loads the shop center data for city.
     */
    public void getShopCenter(String companyid, String code, String timestamp, String city) {
        mCompositeSubscription.add(manager.getShopCenter(companyid, code, timestamp, city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopCenter>() {
                    @Override
                    public void onCompleted() {
                        if (mShopHomeView != null) {
                            // If the stream completes without a value, the previous result or null
                            // is passed on.
                            mShopHomeView.onSuccessGetShopCenter(mShopCenter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopHomeView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(ShopCenter shopCenter) {
                        mShopCenter = shopCenter;
                    }
                }));
    }
}
