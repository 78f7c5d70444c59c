/*
 * Runs two network calls for linking a phone number: one sends a verification code and one submits
 * the bind. Each goes through DataManager on an IO thread, and its result is delivered on the
 * Android main thread to the attached BindPhoneView. onCreate must run before either call or
 * before onStop, because it builds the CompositeSubscription and the DataManager that they use.
 * attachView must supply a BindPhoneView, or the cast fails. Both calls keep their emitted value
 * in one shared field and hand it to the view only on completion. onStop cancels whatever is still
 * registered.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.BindPhoneView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BindPhonePredenter implements Presenter {

    private Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private BindPhoneView mBindPhoneView;
    /**
     * Shared by bindPhone and bindPhoneSendCode. If a stream completes without emitting, the view
     * receives whatever this held before, which is null on first use.
     */
    private CommonResult mCommonResult;

    private DataManager manager;


    public BindPhonePredenter(Context context) {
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
        // With nothing registered, the composite is left as it is. Once unsubscribe runs, an
        // RxJava 1 CompositeSubscription stays unsubscribed and unsubscribes any subscription
        // added to it afterwards at once.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mBindPhoneView = (BindPhoneView) v;
    }


    @Override
    public void attachIncomingIntent(Intent intent) {

    }


    public void bindPhone(String topic,String phone,String code,String recommendCode,String device_id,String token){
        Subscription subscription = manager.bindPhone(topic,phone,code,recommendCode,device_id,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mBindPhoneView != null) {
                            // Runs on the main thread because of observeOn. It sends the value
                            // stored by the last onNext, not a value passed to onCompleted.
                            mBindPhoneView.onSuccessBindPhone(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBindPhoneView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                });
        // Registering lets onStop cancel a request that is still in flight. Completed
        // subscriptions stay in the composite until then.
        mCompositeSubscription.add(subscription);

    }

    public void bindPhoneSendCode(String topic,String phone,String send_type,String device_id,String token){
        Subscription subscription = manager.bindPhoneSendCode(topic,phone,send_type,device_id,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mBindPhoneView != null) {
                            mBindPhoneView.onSuccessGetCode(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBindPhoneView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                });
        // Same registration as bindPhone, so both requests share one cancellation point in onStop.
        mCompositeSubscription.add(subscription);
    }
}
