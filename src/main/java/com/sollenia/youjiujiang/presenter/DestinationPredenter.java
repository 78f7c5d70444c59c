/*
 * Loads destination data and a paged content list. Both go through DataManager on an IO thread,
 * and results are passed on the main thread to the attached DestinationView. Each request buffers
 * its emitted value in a field and reports it on completion. The content list keeps its latest
 * request in a slot, so a request for page "1" can cancel the previous one. onCreate must run
 * first to create the CompositeSubscription and DataManager, and onStop cancels requests still
 * registered.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.Destination;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.DestinationView;
import com.sollenia.youjiujiang.mvpview.View;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DestinationPredenter implements Presenter {

    private Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private DestinationView mDestinationView;

    /**
     * Buffered by the onNext of getDestination and sent by its onCompleted. An empty stream
     * resends the previous value.
     */
    private Destination mDestination;

    private GoodsList mGoodsList;
    /** The travel page request still out; a new first page cancels it, so a late page of an earlier refresh or city is not appended. */
    private Subscription mListSubscription;

    private DataManager manager;


    public DestinationPredenter(Context context){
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
        // Skipped when empty. After unsubscribe, RxJava 1 keeps the composite unsubscribed, so
        // later additions are cancelled immediately.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mDestinationView = (DestinationView) v;
    }


    @Override
    public void attachIncomingIntent(Intent intent) {

    }




    /**
     * Not cancelled by later calls, so overlapping requests each report to onSuccessGetDestination
     * as they complete.
     */
    public void getDestination(String topic,String device,String token,String show_province,String show_city,String show_address) {
        Subscription subscription = manager.getDestination(topic,device,token,show_province,show_city,show_address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Destination>() {
            @Override
            public void onCompleted() {
                if (mDestinationView != null) {
                    mDestinationView.onSuccessGetDestination(mDestination);
                }

            }

            @Override
            public void onError(Throwable e) {

                mDestinationView.onError("请求失败" + e.toString());

            }

            @Override
            public void onNext(Destination homeInfo) {

                mDestination = homeInfo;
            }
        });
        mCompositeSubscription.add(subscription);

    }



    /**
     * params is handed to the manager as given; this method reads only its pageindex entry.
     */
    public void getContentList(Map<String, String> params)
    {
        Subscription subscription = manager.getContentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsList>() {
                    @Override
                    public void onCompleted() {
                        if (mDestinationView != null) {
                            mDestinationView.onSuccessGetContentList(mGoodsList);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        mDestinationView.onError("请求失败" + e.toString());

                    }

                    @Override
                    public void onNext(GoodsList homeInfo) {

                        // A later page overwrites this field before its own onCompleted sends it.
                        mGoodsList = homeInfo;
                    }
                });
        // The page test compares strings. A pageindex of "1" cancels the pending list request. A
        // missing key gives null, and values such as "01" or "2" do not match, so in those cases
        // the older request keeps running.
        if (mListSubscription != null && "1".equals(params.get("pageindex"))) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // Every call takes over the slot, so only the latest list request can be cancelled by the
        // next first page.
        mCompositeSubscription.add(mListSubscription = subscription);

    }

}
