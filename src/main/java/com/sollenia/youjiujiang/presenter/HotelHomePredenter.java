/*
 * Fetches slide data for a HotelHomeView with one DataManager request. onCreate must run before
 * getAppSlide to create the DataManager and CompositeSubscription, and onStop unsubscribes any
 * pending request. The result is fetched on an IO thread, kept in mAppLunbo by onNext, and handed
 * to the view on the main thread when the stream completes.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.AppLunbo;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.HotelHomeView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HotelHomePredenter implements Presenter {
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private Context mContext;
    /**
     * Keeps the last slide result between calls; a completion with no item passes the previous
     * value, or null the first time.
     */
    private AppLunbo mAppLunbo;
    private HotelHomeView mHotelHomeView;
    public HotelHomePredenter(Context context) {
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
        // A view of any other type makes this cast throw ClassCastException.
        this.mHotelHomeView= (HotelHomeView) view;
    }

    @Override
    public void pause() {

    }
    public void getAppSlide(String token,String InterfaceID,String StoreID){
        mCompositeSubscription.add(manager.getAppSlide(token,InterfaceID,StoreID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AppLunbo>() {
            @Override
            public void onCompleted() {
                if (HotelHomePredenter.this.mHotelHomeView!=null){
                    HotelHomePredenter.this.mHotelHomeView.onSuccessGetAppSLide(mAppLunbo);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike several other requests, no exception text is added to the message.
                HotelHomePredenter.this.mHotelHomeView.onError("请求失败");
            }

            @Override
            public void onNext(AppLunbo appLunbo) {
                mAppLunbo=appLunbo;
            }
        }));
    }
}
