/*
 * Presenter for a team screen that fetches a MyTeam record through DataManager and delivers it to
 * the attached MyTeamView. onCreate must run before getMyTeam because it creates the subscription
 * container and the DataManager. The request runs on the io scheduler, stores its emitted value,
 * and passes that value to the view on the main thread when the stream completes. onStop cancels
 * any request still pending.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.MyTeam;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.MyTeamView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyTeamPredenter implements Presenter {

    private MyTeamView mMyTeamView;
    private Context mContext;
    private DataManager manager;

    private MyTeam mMyTeam;


    private CompositeSubscription mCompositeSubscription;

    public MyTeamPredenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // After this unsubscribe the composite cancels anything added later, so getMyTeam needs a
        // fresh onCreate to work again.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        mMyTeamView = (MyTeamView) view;
    }


    /**
     * Parameters are forwarded to DataManager.getMyTeam in the same order.
     */
    public void getMyTeam(String cmd,String device,String deviceId) {
        mCompositeSubscription.add(manager.getMyTeam(cmd,device,deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyTeam>() {
                    @Override
                    public void onCompleted() {
                        // If no value was emitted before completion, the view receives the
                        // previously stored team, or null on the first call.
                        if (mMyTeamView != null) {
                            mMyTeamView.onSuccessGetMyTeam(mMyTeam);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception's toString is appended to the fixed prefix shown to the
                        // view.
                        mMyTeamView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(MyTeam result) {
                        mMyTeam = result;
                    }
                }));

    }

}
