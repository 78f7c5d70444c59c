/*
 * Reads and updates a user's profile for a UserInfoView: fetching user info, saving edited fields
 * and uploading a head image, each through DataManager. Every request runs on the io scheduler and
 * reports on the main thread. onNext keeps the bean in a field, and onCompleted hands it to the
 * matching view callback. modifyUserInfo and modifyHeadImg both write mCommonResult. onCreate must
 * come before any request, and onStop cancels those still out.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.UserInfo;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.UserInfoView;
import com.sollenia.youjiujiang.mvpview.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UserInfoPredenter implements Presenter{
    private UserInfoView mUserInfoView;
    private Context mContext;
    private CompositeSubscription mCompositeSubscription;

    private DataManager manager;
    /**
     * Shared result of modifyUserInfo and modifyHeadImg. It keeps its value between calls, so when
     * both are in flight, each onCompleted passes whatever the last onNext left. A stream that
     * completes without emitting shows the view the earlier result.
     */
    private CommonResult mCommonResult;
    private String ss = "";
    /**
     * Latest profile from getUserInfo, handed to onSuccessUserInfo on completion.
     */
    private UserInfo mUser;
    public UserInfoPredenter(Context context) {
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
            // Once unsubscribed, the set cancels anything added later, so requests after onStop
            // need a fresh onCreate.
            mCompositeSubscription.unsubscribe();
        }

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mUserInfoView = (UserInfoView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getUserInfo(String user, String apptype, String sign, String key){
        // The user argument goes to DataManager as is; the result reaches the view only after the
        // stream completes.
        mCompositeSubscription.add(
                manager.getUserInfo(user, apptype, sign, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfo>() {
                    @Override
                    public void onCompleted() {
                        if (mUserInfoView != null){
                            mUserInfoView.onSuccessUserInfo(mUser);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mUserInfoView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        mUser = userInfo;
                    }
                })
        );
    }
    public void modifyUserInfo(String apptype, String sign, String user_id,
                               Map<String, String> options){
        // The options map is passed straight to ModifyUserInfo; the presenter adds and reads no
        // keys of its own.
        mCompositeSubscription.add(manager.ModifyUserInfo(apptype,sign,user_id,options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if(mUserInfoView != null){
                            mUserInfoView.onSuccessModifyUserInfo(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mUserInfoView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                })
        );
    }
    public void modifyHeadImg(String user_id, String key, String sign, String list){
        // list is handed to upLoadHeadImg unchanged; success goes to onSuccessModifyHeadImg rather
        // than the profile edit callback, even though both read the same field.
        mCompositeSubscription.add(
                manager.upLoadHeadImg(user_id, key, sign, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if(mUserInfoView != null){
                            mUserInfoView.onSuccessModifyHeadImg(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mUserInfoView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                })
        );
    }
}
