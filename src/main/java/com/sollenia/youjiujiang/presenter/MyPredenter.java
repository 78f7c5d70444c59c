/*
 * Presenter for a user screen that loads user info and performs a sign-in through DataManager.
 * Each request runs on the io scheduler and reports to the attached MyView on the main thread.
 * onCreate must run before any request, because it builds the DataManager and the
 * CompositeSubscription that every request is added to. attachView supplies the view that receives
 * results. Each request keeps its emitted value in a field and hands it to the view only when the
 * stream completes, and onStop cancels pending requests.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.SignIn;
import com.sollenia.youjiujiang.beans.UserInfo;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.MyView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyPredenter implements Presenter {
    private MyView mMyView;
    private Context mContext;
    private DataManager manager;

    /**
     * Each field holds the latest value emitted by its request until that request's onCompleted
     * passes it to the view.
     */
    private UserInfo mUser;
    private SignIn mSignIn;
    private CommonResult mCommonResult;

    private CompositeSubscription mCompositeSubscription;

    /**
     * Only stores the context; the DataManager built from it is created later, in onCreate.
     */
    public MyPredenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // A CompositeSubscription that has been unsubscribed also unsubscribes anything added to
        // it later, so requests made after onStop deliver nothing unless onCreate runs again.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        mMyView = (MyView) view;
    }


    /**
     * Arguments go unchanged to DataManager.getUserInfo; adding the subscription to the composite
     * is what lets onStop cancel it.
     */
    public void getUserInfo(String cmd, String device, String token, String sign) {
        mCompositeSubscription.add(manager.getUserInfo(cmd, device, token, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfo>() {
                    @Override
                    public void onCompleted() {
                        // With no view attached the result is dropped; if the stream completed
                        // without emitting, mUser still holds the previous call's value, or null
                        // on the first call.
                        if (mMyView != null) {
                            mMyView.onSuccessUserInfo(mUser);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream in place of onCompleted, so the view gets
                        // either this message with the exception text appended or a success
                        // callback, not both.
                        mMyView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(UserInfo result) {
                        // If the stream emits more than once, the last value wins.
                        mUser = result;
                    }
                }));

    }


    public void doSignIn(String cmd,String device,String  token){
        mCompositeSubscription.add(manager.doSignIn(cmd,device,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignIn>() {
                    @Override
                    public void onCompleted() {
                        if (mMyView != null) {
                            mMyView.onSuccessDoSignIn(mSignIn);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getUserInfo, this message carries no exception text.
                        mMyView.onError("请求失败");
                    }

                    @Override
                    public void onNext(SignIn result) {
                        mSignIn = result;
                    }
                }));

    }

}
