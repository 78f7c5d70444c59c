/*
 * Serves a MyAttentionView with paged LoveScenic, LoveGoods, LoveArticle and Collect lists, plus a
 * LiuLanJiLu list, setCollect and setStoreCollect calls. Each request is a DataManager observable
 * run on the io scheduler and observed on the main thread. onCreate must run first to create the
 * CompositeSubscription and DataManager, and onStop unsubscribes everything still pending.
 * Observers store each onNext value in a field and give it to the view in onCompleted. The scenic,
 * goods, article, video and getLoveList calls share mListSubscription. When one of them is called
 * with accessTime 1, the previous tracked request is removed from the composite, and in RxJava 1
 * that also unsubscribes it.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.Collect;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.LiuLanJiLu;
import com.sollenia.youjiujiang.beans.LoveArticle;
import com.sollenia.youjiujiang.beans.LoveGoods;
import com.sollenia.youjiujiang.beans.LoveScenic;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.MyAttentionView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyAttentionPredenter implements Presenter {
    private Context mContext;
    /**
     * DataManager
     */
    private DataManager manager;

    /**
     * myAttentionView
     */
    private MyAttentionView mMyAttentionView;

    //订阅各种变量
    private CompositeSubscription mCompositeSubscription;

    /**
     * Shared by setCollect and setStoreCollect; each onCompleted passes on whatever onNext last
     * stored from either.
     */
    private CommonResult mCommonResult;
    private LoveScenic mLoveScenic;
    private LoveGoods mLoveGoods;
    /**
     * Shared by the article and video list requests; a new first-page request cancels the one
     * still out, so the two do not run together.
     */
    private LoveArticle mLoveArticle;
    private Collect mCollect;
    private LiuLanJiLu mLiuLanJiLu;
    /** The favourites page request still out, of any kind; the next first page cancels it, so a late page of an old tab is not appended. */
    private Subscription mListSubscription;

    public MyAttentionPredenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
        // The composite and manager exist only after this call, so every request method depends on
        // onCreate having run.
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
        // In RxJava 1 an unsubscribed composite unsubscribes anything added later at once.
        // Requests after this do nothing until onCreate runs again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException unless the View is a MyAttentionView.
        mMyAttentionView = (MyAttentionView) view;
    }

    /**
     * 获取景区
     * @param ver
     * @param os
     * @param accessId
     * @param info
     * @param page
     * @param accessTime
     */
    public void getLoveScenicList(String ver,String os,String accessId,String type,String info,int page,int accessTime){
        // Cancellation depends on accessTime being exactly 1. For example, a goods call with
        // accessTime 2 made after a scenic call leaves the scenic request running, and both can
        // reach the view. When no list has been requested yet, the field is null and nothing is
        // removed.
        if (mListSubscription != null && accessTime == 1) {
            // CompositeSubscription.remove also unsubscribes the removed subscription, so its
            // onNext and onCompleted no longer fire.
            mCompositeSubscription.remove(mListSubscription);
        }
        // The assignment inside add records this request as the one the next accessTime-1 call
        // will cancel. It is overwritten even when the earlier request was left running.
        mCompositeSubscription.add(mListSubscription = manager.getLoveScenicList(ver,os,accessId,type,info,page,accessTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoveScenic>() {
                    @Override
                    public void onCompleted() {
                        if (mMyAttentionView != null){
                            // On completion without an emission, the view receives the previous
                            // mLoveScenic, or null on the first call.
                            mMyAttentionView.onSuccessGetLoveScenicList(mLoveScenic);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMyAttentionView.onError("请求失败"+ e.toString());
                    }

                    @Override
                    public void onNext(LoveScenic loveScenic) {
                        mLoveScenic = loveScenic;
                    }
                }));
    }

    public void getLoveGoodsList(String ver,String os,String accessId,String type,String info,int page,int accessTime){
        // Applies the same accessTime-1 cancel rule as getLoveScenicList, against the same shared
        // field, so a new goods first page also cancels a pending scenic, article, video or
        // getLoveList request.
        if (mListSubscription != null && accessTime == 1) {
            mCompositeSubscription.remove(mListSubscription);
        }
        mCompositeSubscription.add(mListSubscription = manager.getLoveGoodsList(ver,os,accessId,type,info,page,accessTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoveGoods>() {
                    @Override
                    public void onCompleted() {
                        if (mMyAttentionView != null){
                            mMyAttentionView.onSuccessGetLoveGoodsList(mLoveGoods);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMyAttentionView.onError("请求失败"+ e.toString());
                    }

                    @Override
                    public void onNext(LoveGoods loveGoods) {
                        mLoveGoods = loveGoods;
                    }
                }));
    }

    public void getLoveArticleList(String ver,String os,String accessId,String info,int page,int accessTime){
        // The same cancel rule also protects mLoveArticle. The video list writes that field too,
        // so cancelling keeps a stale emission from being handed to the wrong callback.
        if (mListSubscription != null && accessTime == 1) {
            mCompositeSubscription.remove(mListSubscription);
        }
        mCompositeSubscription.add(mListSubscription = manager.getLoveArticleList(ver,os,accessId,info,page,accessTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoveArticle>() {
                    @Override
                    public void onCompleted() {
                        if (mMyAttentionView != null){
                            mMyAttentionView.onSuccessGetLoveArticleList(mLoveArticle);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMyAttentionView.onError("请求失败"+ e.toString());
                    }

                    @Override
                    public void onNext(LoveArticle articleList) {
                        mLoveArticle = articleList;
                    }
                }));
    }

    public void getLoveVideoList(String ver,String os,String accessId,String info,int page,int accessTime){
        if (mListSubscription != null && accessTime == 1) {
            mCompositeSubscription.remove(mListSubscription);
        }
        mCompositeSubscription.add(mListSubscription = manager.getLoveVideoList(ver,os,accessId,info,page,accessTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoveArticle>() {
                    @Override
                    public void onCompleted() {
                        if (mMyAttentionView != null){
                            // Reads the same mLoveArticle that the article list writes. If a video
                            // stream completes without emitting, the view receives the last
                            // article-list result, or null.
                            mMyAttentionView.onSuccessGetLoveVideoList(mLoveArticle);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMyAttentionView.onError("请求失败"+ e.toString());
                    }

                    @Override
                    public void onNext(LoveArticle loveArticle) {
                        mLoveArticle = loveArticle;
                    }
                }));
    }

    public void setCollect(String accessId,int articleId){
        // Not tracked by mListSubscription, so this runs alongside any list request and no list
        // call ever cancels it.
        mCompositeSubscription.add(manager.setCollect(accessId,articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mMyAttentionView != null){
                            mMyAttentionView.onSuccessSetCollect(mCommonResult);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This message is longer than the others: after the exception text it
                        // appends a fixed marker, the cause (possibly null) and the exception
                        // message.
                        mMyAttentionView.onError("请求失败"+ e.toString()+"fffff"+e.getCause()+e.getMessage());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }

    public void setStoreCollect(String accessId,int articleId){
        mCompositeSubscription.add(manager.setStoreCollect(accessId,articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mMyAttentionView != null){
                            mMyAttentionView.onSuccessSetStoreCollect(mCommonResult);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike most requests here, this error message carries no exception
                        // detail, only the fixed prefix.
                        mMyAttentionView.onError("请求失败");
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }

    public void getLiuLanJilUList(String ver,String os,String accessId,String info){
        // Not paged and not tracked by mListSubscription, so repeated calls all run and each one
        // reports to the view when it completes.
        mCompositeSubscription.add(manager.getLiuLanJilUList(ver,os,accessId,info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiuLanJiLu>() {
                    @Override
                    public void onCompleted() {
                        if (mMyAttentionView != null){
                            mMyAttentionView.onSuccessGetLIuLanJiluList(mLiuLanJiLu);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMyAttentionView.onError("请求失败");
                    }

                    @Override
                    public void onNext(LiuLanJiLu liuLanJiLu) {
                        mLiuLanJiLu = liuLanJiLu;
                    }
                }));
    }

    /**
     * app我的关注
     * @param ver
     * @param os
     * @param accessId
     * @param info
     * @param scenicId
     * @param page
     * @param accessTime
     */
    public void getLoveList(String ver,String os,String accessId,String info,String scenicId,int page,int accessTime){
        if (mListSubscription != null && accessTime == 1) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // Takes part in the shared accessTime-1 cancel rule; scenicId is forwarded unchanged.
        mCompositeSubscription.add(mListSubscription = manager.getLoveList(ver,os,accessId,info,scenicId,page,accessTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Collect>() {
                    @Override
                    public void onCompleted() {
                        if (mMyAttentionView != null){
                            // Reports through onSuccessAttention. If the stream completes without
                            // emitting, the view gets the previous mCollect, or null.
                            mMyAttentionView.onSuccessAttention(mCollect);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMyAttentionView.onError("请求失败"+ e.toString());
                    }

                    @Override
                    public void onNext(Collect collect) {
                        mCollect = collect;
                    }
                }));
    }
}
