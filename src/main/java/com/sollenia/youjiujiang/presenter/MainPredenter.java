/*
 * Requests a login status for a user id, token, device number and phone version, and an app
 * configuration for an app id and version. Each request runs on the io scheduler, and the attached
 * MainView receives its result on the main thread. onCreate must run before either request to
 * create the data manager and the subscription container. onStop unsubscribes all pending calls,
 * after which new requests are cancelled as soon as they are added.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.AppConfig;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.MainView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MainPredenter implements Presenter {
    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private MainView mMainView;
    /**
     * Only getLoginStatus writes this field, and only getAppConfig writes mAppConfig, so the two
     * requests can run together without mixing results. A stream that completes without emitting
     * still delivers the field's previous value, or null.
     */
    private LoginStatus mLoginStatus;
    private  AppConfig mAppConfig;

    public MainPredenter(Context context) {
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
        // The cast throws ClassCastException unless the view implements MainView.
        mMainView = (MainView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getLoginStatus(String user_id, String token, String deviceNo, String phoneVersion){
        // The four arguments reach the manager in the order given. The view learns the status only
        // when the stream completes, by reading the value stored in onNext.
        mCompositeSubscription.add(manager.getLoginStatus( user_id,  token,  deviceNo,  phoneVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginStatus>() {
                    @Override
                    public void onCompleted() {
                        if(mMainView != null){
                            mMainView.onSuccessLoginStatus(mLoginStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is used here without a null check, so a failure before
                        // attachView throws NullPointerException.
                        mMainView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(LoginStatus loginStatus) {
                        mLoginStatus = loginStatus;
                    }
                }));
    }

    public void getAppConfig(String appid, String version){
        mCompositeSubscription.add(manager.getAppConfig( appid, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppConfig>() {
                    @Override
                    public void onCompleted() {
                        if(mMainView != null){
                            mMainView.onSuccessGetAppConfig(mAppConfig);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the same error path as getLoginStatus, so the view cannot tell
                        // from the callback which of the two requests failed.
                        mMainView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(AppConfig appConfig) {
                        mAppConfig = appConfig;
                    }
                }));
    }


}
