/*
 * Loads one page of goods through DataManager.getGoodsList on an I/O thread and delivers it on the
 * main thread to the attached SevKillView through onSuccessGetContentList. onCreate must run
 * first, because it creates the subscription set and the DataManager; onStop unsubscribes every
 * request in that set. onNext keeps the page in mGoodsList and onCompleted hands it over.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.SevKillView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the mall's goods lists (a category or a filter, the seckill and the points shop): one page of goods.
 */
public class SevKillPredenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private SevKillView mSevKillView;
    private GoodsList mGoodsList;
    /** The goods page request still out; a new first page cancels it, so a late page of an earlier refresh is not appended. */
    private Subscription mListSubscription;

    public SevKillPredenter(Context context) {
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
        mSevKillView = (SevKillView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * One page of the content list; the arguments go in the order of RetrofitService.getGoodsList.
     */
    public void getGoodsList(String companyid, String city, String channelid, String classid, String elite, String hot,
                             String xinpin, String cuxiao, String order, String specialid, String price1, String price2,
                             String keyword, String excludeid, int pagesize, int pageindex) {
        // pageindex is an int here, so exactly 1 marks a fresh list. Removing the old subscription
        // also unsubscribes it, so a slower page from the earlier refresh never reaches the view.
        // Any other page number leaves the previous request running.
        if (mListSubscription != null && pageindex == 1) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // All sixteen arguments are forwarded by position, so callers must keep the same order;
        // swapping price1 and price2, for example, would still compile.
        mCompositeSubscription.add(mListSubscription = manager.getGoodsList(companyid, city, channelid, classid, elite, hot, xinpin, cuxiao,
                order, specialid, price1, price2, keyword, excludeid, pagesize, pageindex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsList>() {
                    @Override
                    public void onCompleted() {
                        if (mSevKillView != null) {
                            mSevKillView.onSuccessGetContentList(mGoodsList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSevKillView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(GoodsList goodsList) {
                        // Kept until onCompleted. A completion without an emission reports the
                        // page stored last, or null on the first call.
                        mGoodsList = goodsList;
                    }
                }));
    }
}
