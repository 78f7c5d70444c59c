package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.SmallGoodsList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.SearchView;
import com.sollenia.youjiujiang.mvpview.View;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the search. Requests are tracked in one subscription set that is created in
 * onCreate and cleared in onStop.
 */
public class SearchPredenter implements Presenter{


    private Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private SearchView mSearchView;

    private SmallGoodsList mSmallGoodsList;
    /** The result page request still out; a new search cancels it, so a late page of an earlier word is not appended. */
    private Subscription mListSubscription;
    private DataManager manager;

    public SearchPredenter(Context context){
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
        mSearchView = (SearchView) v;
    }


    @Override
    public void attachIncomingIntent(Intent intent) {

    }




    /**
     * Searches the content of the given channels (map: keyword, channelid, paging) on an I/O thread
     * and reports one page on the main thread.
     */
    public void getSmallGoodsList(Map<String,String> map) {
        Subscription subscription = manager.getSmallGoodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmallGoodsList>() {
                    @Override
                    public void onCompleted() {
                        if (mSearchView != null) {
                            mSearchView.onSuccessGetSmallGoodList(mSmallGoodsList);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        mSearchView.onError("请求失败" + e.toString());

                    }

                    @Override
                    public void onNext(SmallGoodsList smallGoodsList) {

                        mSmallGoodsList = smallGoodsList;
                    }
                });
        if (mListSubscription != null && "1".equals(map.get("pageindex"))) {
            mCompositeSubscription.remove(mListSubscription);
        }
        mCompositeSubscription.add(mListSubscription = subscription);

    }

}
