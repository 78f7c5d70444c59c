/*
 * Presenter for the payment password screen. It fetches the user's info and submits a payment
 * password reset, each as one DataManager request run on the io scheduler and reported to the
 * attached SafeCodeView on the main thread. Each observer stores the latest emission in its own
 * field and hands it over in onCompleted. onCreate must run first to create the DataManager and
 * CompositeSubscription, and onStop cancels every request still held.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.UserInfo;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.SafeCodeView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SafeCodePredenter implements Presenter{
    private SafeCodeView mSafeCodeView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    private Context mContext;
    /**
     * Written only by getUserInfo. If the request completes without emitting, the view gets the
     * previous value, or null.
     */
    private UserInfo mUser;
    /**
     * Written only by doResetSafePwd.
     */
    private CommonResult mCommonResult;
    public SafeCodePredenter(Context context) {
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
        // Skipping unsubscribe when nothing is held keeps the composite able to run requests
        // started after onStop.
        if(mCompositeSubscription.hasSubscriptions()){
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if the view does not implement SafeCodeView.
        mSafeCodeView =(SafeCodeView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * 获取用户信息
     * @param userId
     * @param token
     * @param sign
     * @param version
     */
    public void getUserInfo(String userId, String token,
                            String sign, String version){
        // The four arguments are forwarded unchanged, with token second, after userId.
        mCompositeSubscription.add(manager.getUserInfo(userId, token, sign, version)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<UserInfo>() {
            @Override
            public void onCompleted() {
                if(mSafeCodeView != null){
                    mSafeCodeView.onSuccessGetUserInfo(mUser);
                }
            }

            @Override
            public void onError(Throwable e) {
                mSafeCodeView.onError("请求失败" + e.toString());
            }

            @Override
            public void onNext(UserInfo userInfo) {
                mUser = userInfo;
            }
        }));
    }

    /**
     * 重置支付密码
     * @param userId
     * @param sign
     * @param auth_old_pwd
     * @param auth_code
     * @param pwd
     * @param version
     */
    public void doResetSafePwd(String userId, String sign,
                               String auth_old_pwd, String auth_code, String pwd, String version){
        // This request takes no token. The old password, auth code and new password pass through
        // with no check here, so empty strings reach DataManager as they are.
        mCompositeSubscription.add(manager.doResetSafePwd(userId, sign, auth_old_pwd, auth_code, pwd, version)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CommonResult>() {
            @Override
            public void onCompleted() {
                if(mSafeCodeView != null){
                    // Reports through onSuccessDoResetSafepwd only after the stream completes; an
                    // error goes to onError instead.
                    mSafeCodeView.onSuccessDoResetSafepwd(mCommonResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                mSafeCodeView.onError("请求失败" + e.toString());
            }

            @Override
            public void onNext(CommonResult commonResult) {
                mCommonResult = commonResult;
            }
        }));
    }

}
