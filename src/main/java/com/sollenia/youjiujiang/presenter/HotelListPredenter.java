/*
 * Loads pages of nearby stores for a HotelListView through DataManager. onCreate builds the
 * DataManager and CompositeSubscription that the request relies on, and onStop cancels whatever is
 * pending. Each page is requested on an IO thread, stored by onNext, and passed to the view on the
 * main thread in onCompleted.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.NearByStoreList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.HotelListView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HotelListPredenter implements Presenter {
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    private Context mContext;
    private HotelListView mHotelListView;
    /**
     * Only the last emitted list is kept, so a completion with no item passes the earlier list
     * again.
     */
    private NearByStoreList mNearByStoreList;
    /** The list page request still out; a new first page cancels it, so a late page of an earlier refresh or search is not appended. */
    private Subscription mListSubscription;
    public HotelListPredenter(Context context) {
        this.mContext=context;
    }
    @Override
    public void onCreate() {
        manager=new DataManager(mContext);
        mCompositeSubscription=new CompositeSubscription();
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
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException unless the view is a HotelListView.
        this.mHotelListView= (HotelListView) view;
    }

    @Override
    public void pause() {

    }
    public void getNearByHotelList(String token,String StoreID,String GoodsID,String GPS,String Longitude,String Latitude,String Keyword,String Province,String city,int page,int rows){
        // When rows equals 1 and a request was already made, the previous subscription is removed
        // and thereby unsubscribed, so its result never reaches the view. Other rows values leave
        // it running alongside the new one.
        if (mListSubscription != null && rows == 1) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // The field is set to the new subscription on every call so the next call can remove it.
        mCompositeSubscription.add(mListSubscription = manager.getNearByHotelList(token,StoreID,GoodsID,GPS,Longitude,Latitude,Keyword,Province,city,page,rows).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NearByStoreList>() {
            @Override
            public void onCompleted() {
                if (HotelListPredenter.this.mHotelListView!=null){
                    HotelListPredenter.this.mHotelListView.onSuccessGetNearByStoreList(mNearByStoreList);
                }
            }

            @Override
            public void onError(Throwable e) {
                HotelListPredenter.this.mHotelListView.onError("请求失败");
            }

            @Override
            public void onNext(NearByStoreList nearByStoreList) {
                mNearByStoreList=nearByStoreList;
            }
        }));
    }
}
