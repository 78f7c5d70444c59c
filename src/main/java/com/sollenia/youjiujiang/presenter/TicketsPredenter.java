/*
 * Loads the ticket page's home data and ticket list and reports each to an attached TicketsView.
 * Each request gets an Observable from DataManager and runs on the IO scheduler. onNext stores the
 * item in a field, and onCompleted reports that field on the main thread. Requests share one
 * CompositeSubscription made in onCreate and unsubscribed in onStop, so onCreate must come first.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.TicketHome;
import com.sollenia.youjiujiang.beans.TicketList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.TicketsView;
import com.sollenia.youjiujiang.mvpview.View;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the tickets page: its home data and the ticket list.
 */
public class TicketsPredenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    /**
     * After onStop unsubscribes it, new adds are unsubscribed at once until onCreate replaces it.
     */
    private CompositeSubscription mCompositeSubscription;
    private TicketsView mTicketsView;
    /**
     * Written in onNext and read in onCompleted. A stream with no item reports the previous value,
     * or null.
     */
    private TicketHome mTicketHome;
    private TicketList mTicketList;
    /** The ticket list request still out; a new one cancels it, so a late list of an old filter is not appended. */
    private Subscription mListSubscription;

    public TicketsPredenter(Context context) {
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
        // An empty set is not unsubscribed and stays usable.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException unless the view implements TicketsView.
        mTicketsView = (TicketsView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Loads the ticket home data for city, near lng/lat.
     */
    public void getTicketsHome(String companyid, String code, String timestamp, String city, String lng, String lat) {
        // Not tracked, so overlapping calls all run and each reports on completion.
        mCompositeSubscription.add(manager.getTicketsHome(companyid, code, timestamp, city, lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TicketHome>() {
                    @Override
                    public void onCompleted() {
                        if (mTicketsView != null) {
                            mTicketsView.onSuccessGetTicketHome(mTicketHome);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mTicketsView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(TicketHome ticketHome) {
                        mTicketHome = ticketHome;
                    }
                }));
    }

    /**
     * The query parameters are passed to the data manager as one map.
     */
    public void getTicketsList(Map<String, String> map) {
        // Every list call cancels the one still out, whatever page the map asks for, and remove
        // also unsubscribes it. Example: a list for one filter is loading when another filter is
        // picked, so only the second list reaches onSuccessGetTicketList.
        if (mListSubscription != null) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // The field keeps the new request for the next call to cancel.
        mCompositeSubscription.add(mListSubscription = manager.getTicketsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TicketList>() {
                    @Override
                    public void onCompleted() {
                        // The null check covers a view never attached.
                        if (mTicketsView != null) {
                            mTicketsView.onSuccessGetTicketList(mTicketList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mTicketsView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(TicketList ticketList) {
                        mTicketList = ticketList;
                    }
                }));
    }
}
