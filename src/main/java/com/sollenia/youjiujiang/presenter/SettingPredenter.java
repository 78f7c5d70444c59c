/*
 * Logs the member out through DataManager on an I/O thread and hands the server's answer to an
 * attached SettingView on the main thread. onCreate must run before doLoginOut, since both the
 * request set and DataManager are built there. onStop cancels any request still pending.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.SettingView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the settings screen: logs the member out and reports the answer on completion.
 */
public class SettingPredenter implements Presenter {
    private SettingView mSettingView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    private Context mContext;
    /**
     * Shared by every doLoginOut call rather than kept per request, so overlapping calls report
     * whichever answer arrived last.
     */
    private CommonResult mCommonResult;

    public SettingPredenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // After this unsubscribe, the set cancels anything added later, so a new logout needs
        // onCreate first.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mSettingView = (SettingView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * 退出登录
     */
    public void doLoginOut(String token) {
        mCompositeSubscription.add(manager.doLoginOut(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        // A logout started before attachView completes without telling anyone.
                        if (mSettingView != null) {
                            mSettingView.onSuccessDoLoginOut(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSettingView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        // Stores the answer for onCompleted; if the server sends none, the
                        // previous call's value or null is reported.
                        mCommonResult = commonResult;
                    }
                }));
    }
}
