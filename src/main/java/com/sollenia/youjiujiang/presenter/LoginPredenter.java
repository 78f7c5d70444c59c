/*
 * Drives the login screen through six background requests: a login code, a picture code, phone
 * login, third-party login, automatic login with a user id and token, and an app statistics
 * report. Every request is subscribed on the io scheduler and reports to the attached LoginView on
 * the main thread. Two result fields are shared: mCommonResult serves the code and statistics
 * calls, and mUser serves the three login calls. Each onCompleted hands over whatever its field
 * last received. onCreate must come before any request, and onStop cancels them all.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.User;
import com.sollenia.youjiujiang.manager.LoginDataManager;
import com.sollenia.youjiujiang.mvpview.LoginView;
import com.sollenia.youjiujiang.mvpview.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPredenter implements Presenter {
    private Context mContext;
    private LoginDataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * This is assigned only by attachView. The onCompleted callbacks skip the view when it is
     * null, but the onError callbacks do not.
     */
    private LoginView mLoginView;

    /**
     * getLoginCode, getPicCode and getAppTongji all write this field. If two of them are pending,
     * one completion can deliver the other call's result when that call's onNext landed in
     * between.
     */
    private CommonResult mCommonResult;
    /**
     * doThirdLogin, doLogin and doAutoLogin share this field in the same way. A login stream that
     * completes without emitting reports the previous login's user, or null.
     */
    private User mUser;
    public LoginPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
        // Unlike the other presenters, this one builds a LoginDataManager, so every call here goes
        // through that class rather than DataManager.
        manager = new LoginDataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // hasSubscriptions is false for an empty container, and in that case the container is left
        // live and still accepts new requests. Once it has been unsubscribed, anything added later
        // is cancelled at once.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(com.sollenia.youjiujiang.mvpview.View v) {
        // The cast throws ClassCastException unless the view implements LoginView.
        mLoginView = (LoginView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }


    //获取登录验证码
    public void getLoginCode(String phone, String type, String version, Map<String, String> mapParam){
        mCompositeSubscription.add(manager.getLoginCode(phone, type, version, mapParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if(mLoginView != null){
                            mLoginView.onSuccessGetLoginCode(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.toString() adds the throwable's class name and message after the fixed
                        // prefix, so the view sees a technical error text.
                        mLoginView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }

    //第三方登录
    public void doThirdLogin(String thirdType,String openId, String accessToken, String nickName, String avatar, String sex, String province, String city, String country, String unionId, String actionId){
        // The eleven strings are forwarded in this exact order. Swapping two of them would still
        // compile and would send the wrong field to the manager.
        mCompositeSubscription.add(manager.doThirdLogin(thirdType, openId, accessToken,  nickName,  avatar,  sex,  province, city, country, unionId, actionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onCompleted() {
                        if(mLoginView != null){
                            mLoginView.onSuccessDoThirdLogin(mUser);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoginView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(User commonResult) {
                        mUser = commonResult;
                    }
                }));
    }

    //登录
    public void doLogin(String phone, String validate, String actionId, Map<String, String> mapParam){
        mCompositeSubscription.add(manager.doLogin(phone, validate, actionId, mapParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    // Success is signalled from onCompleted, not onNext. A stream that emits a
                    // User and then fails reaches only onError and never reports a login.
                    @Override
                    public void onCompleted() {
                        if(mLoginView != null){
                            mLoginView.onSuccessDoLogin(mUser);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoginView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(User commonResult) {
                        mUser = commonResult;
                    }
                }));
    }

    //自动登录
    public void doAutoLogin(String userId, String token, String actionId, String version){
        mCompositeSubscription.add(manager.doAutoLogin(userId, token, actionId, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onCompleted() {
                        if(mLoginView != null){
                            // This uses a callback separate from onSuccessDoLogin, yet it reads
                            // the same mUser field as the other two login calls.
                            mLoginView.onSuccessDoAutoLogin(mUser);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoginView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(User commonResult) {
                        mUser = commonResult;
                    }
                }));
    }

    //获取图形验证码
    public void getPicCode(String phone, String actionId, String version){
        mCompositeSubscription.add(manager.getPicCode(phone, actionId, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if(mLoginView != null){
                            mLoginView.onSuccessGetPicCode(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoginView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult result) {
                        mCommonResult = result;
                    }
                }));
    }

    //app应用统计
    public void getAppTongji(String appCode, String channel, String version, String deviceNo, String deviceModel, String osVersion, String actionId, String param){
        // This shares the login view's error path, so a failed statistics call shows the same
        // error message as a failed login.
        mCompositeSubscription.add(manager.getAppTongji(appCode, channel, version, deviceNo, deviceModel, osVersion, actionId, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if(mLoginView != null){
                            mLoginView.onSuccessGetAppTongji(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoginView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult result) {
                        mCommonResult = result;
                    }
                }));
    }
}
