/*
 * Fetches message lists and notice lists for a MessageView, and deletes messages, through
 * DataManager observables. Each request does its network work on the RxJava io scheduler and
 * delivers results on the Android main thread. onCreate must run before any request, because it
 * builds the CompositeSubscription and the DataManager that every request uses. attachView
 * supplies the view that receives the results. Each observer keeps the last onNext value in a
 * field and passes it to the view only in onCompleted, and onStop cancels whatever is still
 * pending.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Message;
import com.sollenia.youjiujiang.beans.Notice;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.MessageView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MessagePredenter implements Presenter {

    private Context mContext;
    /**
     * DataManager
     */
    private DataManager manager;

    /**
     * messageView
     */
    private MessageView mMessageView;

    //订阅各种变量
    private CompositeSubscription mCompositeSubscription;

    /**
     * These holders are written in onNext and read in onCompleted. If a stream completes without
     * emitting, the view gets the value an earlier call left here, or null on the first call.
     */
    private CommonResult mCommonResult;
    private Message mMessage;
    private Notice mNotice;


    public MessagePredenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
        // The composite is created here rather than in the constructor, so onCreate must come
        // before any request method.
        mCompositeSubscription = new CompositeSubscription();
        manager=new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        // In RxJava 1, once a CompositeSubscription is unsubscribed, anything added to it later is
        // unsubscribed at once. Requests made after onStop therefore do nothing until onCreate
        // builds a new composite.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // The cast requires a MessageView; any other View throws ClassCastException here.
        mMessageView = (MessageView) view;
    }



    /**
     * 获取消息列表
     * @param ver
     * @param os
     * @param accessId
     * @param info
     */
    public void getSmsList(String ver,String os,String accessId,String info,int page,int accessTime){
        // The io scheduler does the work and callbacks run on the main thread, so the view can
        // update its widgets directly.
        mCompositeSubscription.add(manager.getSmsList(ver,os,accessId,info,page,accessTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onCompleted() {
                        if (mMessageView != null){
                            // The view is notified only on completion, never per item.
                            mMessageView.onSuccess(mMessage);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the view as a fixed prefix followed by the exception
                        // text; no success callback follows.
                        mMessageView.onError("请求失败"+ e.toString());
                    }

                    @Override
                    public void onNext(Message message) {
                        mMessage = message;
                    }
                }));
    }

    //消息删除
    public void doSmsDelete(String ver,String os,String accessId,int smsId){
        // Reports to onSuccessDoSmsDelete rather than onSuccess, so the view can tell a delete
        // result apart from a list result.
        mCompositeSubscription.add(manager.doSmsDelete(ver,os,accessId,smsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mMessageView != null){
                            mMessageView.onSuccessDoSmsDelete(mCommonResult);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMessageView.onError("请求失败"+ e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }

    //获取通告列表
    public void getNoticeList(String ver,String os,String accessId,int page,int accessTime){
        mCompositeSubscription.add(manager.getNoticeList(ver,os,accessId,page,accessTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Notice>() {
                    @Override
                    public void onCompleted() {
                        if (mMessageView != null){
                            // Notices go to a separate callback and field, so a message-list
                            // request and a notice request in flight together do not overwrite
                            // each other's result.
                            mMessageView.onSuccessNotice(mNotice);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMessageView.onError("请求失败"+ e.toString());
                    }

                    @Override
                    public void onNext(Notice notice) {
                        mNotice = notice;
                    }
                }));
    }
}
