/*
 * Runs three unrelated network requests through DataManager for a TongYongView: login status,
 * posting a comment and fetching share content. Each request method builds an RxJava 1 chain that
 * does the work on the io scheduler and delivers callbacks on the main thread. onNext stores the
 * emitted bean in a field, and onCompleted hands that field to the view's matching success
 * callback. onCreate must run before any request method or onStop, because it creates the manager
 * and the subscription set. onStop cancels every request still out.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.ShareContent;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.TongYongView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TongyongPredenter implements Presenter {
    private TongYongView mTongYongView;
    private Context mContext;
    /**
     * Holds every request subscription so that onStop can cancel them together. It is created only
     * in onCreate, so a request method or onStop called first throws a NullPointerException.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Latest bean from getLoginStatus, which the view receives on completion. If the stream
     * completes without emitting, the view gets null or the value left by an earlier call.
     */
    private LoginStatus mLoginStatus;
    private ShareContent mShareContent;
    private DataManager manager;
    private CommonResult mCommonResult;

    public TongyongPredenter(Context context) {
        mContext = context;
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
        if (mCompositeSubscription.hasSubscriptions()) {
            // In RxJava 1 a CompositeSubscription stays unsubscribed after this call, and anything
            // added to it later is unsubscribed at once. Requests made after onStop therefore do
            // nothing until onCreate builds a new set.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException for any View that is not a TongYongView.
        mTongYongView = (TongYongView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getLoginStatus(String user_id, String apptype, String sign, String key) {
        // subscribeOn moves the DataManager call onto the io pool, and observeOn brings all three
        // callbacks to the main thread, so the view can update widgets inside them.
        mCompositeSubscription.add(
                manager.getLoginStatus(user_id, apptype, sign, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginStatus>() {
                    @Override
                    public void onCompleted() {
                        if (mTongYongView != null){
                            // The view is told only here, with whatever onNext stored last.
                            mTongYongView.onSuccessLoginStatus(mLoginStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is a fixed prefix followed by the exception's toString,
                        // which gives its class name and message.
                        mTongYongView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(LoginStatus loginStatus) {
                        mLoginStatus = loginStatus;
                    }
                })
        );
    }

    public void doCommentAdd(String apptype, String sign, String id, String content,
                             String rid, String type, String key){
        // The arguments go to DataManager in the order given, and the result reaches the view
        // through onSuccessDoCommentAdd.
        mCompositeSubscription.add(
                manager.doCommentAdd(apptype, sign, id ,content, rid, type, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mTongYongView != null){
                            mTongYongView.onSuccessDoCommentAdd(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mTongYongView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                })
        );
    }

    public void getShareContent(String do_tag, String type, String typeid){
        // The three arguments are passed to DataManager unchanged, and the ShareContent arrives
        // through onSuccessGetShareContent.
        mCompositeSubscription.add(manager.getShareContent(do_tag,type,typeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareContent>() {
                    @Override
                    public void onCompleted() {
                        if (mTongYongView != null){
                            mTongYongView.onSuccessGetShareContent(mShareContent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mTongYongView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(ShareContent shareContent) {
                        mShareContent = shareContent;
                    }
                })
        );
    }
}
