/*
 * Drives a MyArticleView through DataManager observables that run on the io scheduler and deliver
 * on the main thread. The requests list the user's MyArticle entries, fetch an ArticleSet, add an
 * article and upload a RequestBody file. onCreate creates the CompositeSubscription and
 * DataManager that every request is added to, so it must come before any request. attachView must
 * supply the view before results arrive. Each observer caches its onNext value in a field and
 * hands it to the view in onCompleted, and onStop cancels all pending requests.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.ArticleSet;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.MyArticle;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.MyArticleView;
import com.sollenia.youjiujiang.mvpview.View;

import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyArticlePredenter implements Presenter {
    private Context mContext;
    /**
     * DataManager
     */
    private DataManager manager;

    /**
     * myArticleView
     */
    private MyArticleView mMyArticleView;

    //订阅各种变量
    private CompositeSubscription mCompositeSubscription;

    /**
     * mCommonResult is shared by doAddArticle and both upload methods. Each onCompleted reads
     * whatever value onNext most recently stored from any of the three.
     */
    private CommonResult mCommonResult;
    private MyArticle mMyArticle;
    private ArticleSet mArticleSet;

    public MyArticlePredenter(Context context) {
        this.mContext = context;
    }
    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
        // Built here, not in the constructor, so request methods need onCreate to have run first.
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        // After this, in RxJava 1, the composite unsubscribes anything added to it at once.
        // Further requests need onCreate to build a new composite.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException unless the View is a MyArticleView.
        mMyArticleView = (MyArticleView) view;
    }


    public void getMyArticleList(String ver,String os,String accessId,String info,int page,int accessTime,String type){
        // The seven arguments are passed through unchanged and in order; the presenter reads none
        // of them itself.
        mCompositeSubscription.add(manager.getMyArticleList(ver,os,accessId,info,page,accessTime,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyArticle>() {
                    @Override
                    public void onCompleted() {
                        if (mMyArticleView != null){
                            // The view hears only on completion. If the stream completes without
                            // emitting, it receives the previous list, or null.
                            mMyArticleView.onSuccessGetMyArticleList(mMyArticle);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure ends the stream with this message and skips onCompleted, so
                        // the success callback is not called.
                        mMyArticleView.onError("请求失败"+ e.toString());
                    }

                    @Override
                    public void onNext(MyArticle myArticle) {
                        mMyArticle = myArticle;
                    }
                }));
    }

    /**
     *
     * @param ver
     * @param os
     * @param accessId
     * @param info
     * @param title
     * @param content
     * @param picture
     * @param location
     * @param latitude
     * @param longitude
     */
    public void doAddArticle(String ver,String os,String accessId,String info,String title,String content,String picture,
                             String location,String latitude,String longitude){
        // Location, latitude and longitude arrive as strings and are forwarded exactly as given;
        // the presenter does no parsing or range check.
        mCompositeSubscription.add(manager.doAddArticle(ver,os,accessId,info,title,content,picture,location,latitude,longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mMyArticleView != null){
                            mMyArticleView.onSuccessDoAddArticle(mCommonResult);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMyArticleView.onError("请求失败"+ e.toString());
                    }

                    @Override
                    public void onNext(CommonResult result) {
                        mCommonResult = result;
                    }
                }));
    }


    /**
     * Sends the file through DataManager.upLoadYingyezhizhao and reports the result to
     * onSuccessDoUpFile.
     */
    public void upLoadYingyezhizhao(String ver,String os,String accessId, RequestBody file){
        mCompositeSubscription.add(manager.upLoadYingyezhizhao(ver,os,accessId,file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mMyArticleView != null){
                            mMyArticleView.onSuccessDoUpFile(mCommonResult);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMyArticleView.onError("请求失败"+ e.toString());
                    }

                    @Override
                    public void onNext(CommonResult result) {
                        mCommonResult = result;
                    }
                }));
    }

    /**
     * Makes the same DataManager call as upLoadYingyezhizhao but reports to onSuccessDoUpFile1.
     * The view can tell which of two uploads finished by which callback fires. Both write
     * mCommonResult.
     */
    public void upLoadYingyezhizhao1(String ver,String os,String accessId, RequestBody file){
        mCompositeSubscription.add(manager.upLoadYingyezhizhao(ver,os,accessId,file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mMyArticleView != null){
                            mMyArticleView.onSuccessDoUpFile1(mCommonResult);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMyArticleView.onError("请求失败"+ e.toString());
                    }

                    @Override
                    public void onNext(CommonResult result) {
                        mCommonResult = result;
                    }
                }));
    }

    /**
     * 发布动态类型列表
     * @param ver
     * @param os
     * @param accessId
     */
    public void getArticleSet(String ver,String os,String accessId){
        // Needs only version, os and access id; there is no page or filter argument.
        mCompositeSubscription.add(manager.getArticleSet(ver,os,accessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArticleSet>() {
                    @Override
                    public void onCompleted() {
                        if (mMyArticleView != null){
                            mMyArticleView.onSuccessGetArticleSet(mArticleSet);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMyArticleView.onError("请求失败"+ e.toString());
                    }

                    @Override
                    public void onNext(ArticleSet articleSet) {
                        // Kept apart from the other results, so a concurrent article-list or
                        // upload request cannot change what onSuccessGetArticleSet receives.
                        mArticleSet = articleSet;
                    }
                }));
    }
}
