/*
 * Presenter for a comment screen: getCommentList loads a page of comments as an AnswerList, and
 * doSupport sends a support action for one comment. Both subscribe on the io scheduler and observe
 * on the main thread. Each keeps the last onNext item in a field and hands it to
 * ArticleCommentView in onCompleted, and failures go to onError as text. The CompositeSubscription
 * built in onCreate holds both kinds of request and is unsubscribed in onStop.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.AnswerList;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.ArticleCommentView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ArticleCommentPredenter implements Presenter {
    private DataManager manager;
    private ArticleCommentView mArticleCommentView;
    private CompositeSubscription mCompositeSubscription;
    private AnswerList mAnswerList;
    private Context mContext;
    private CommonResult mCommonResult;

    public ArticleCommentPredenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Both objects must exist before any request method runs, since neither method checks for
        // null.
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStop() {

        // Unsubscribing cancels pending list and support requests. Once closed, the composite
        // cancels any later request at once until onCreate creates a new one.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mArticleCommentView = (ArticleCommentView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    /**
     * goods_id, page and pageSize are ints. The whole reply replaces mAnswerList, so the presenter
     * holds only the latest page and the view decides whether to append it.
     */
    public void getCommentList(String destype, String token, String openid, String userId, int goods_id, int page, int pageSize, String logo) {

        mCompositeSubscription.add(manager.getCommentList(destype, token, openid, userId, goods_id, page, pageSize, logo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnswerList>() {
                    @Override
                    public void onCompleted() {
                        if (mArticleCommentView != null) {
                            mArticleCommentView.onSuccessGetCommentList(mAnswerList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mArticleCommentView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(AnswerList answerList) {
                        mAnswerList = answerList;
                    }
                }));
    }

    /**
     * Sends only destype, the int commentId and userId, with no token or openid. The CommonResult
     * reply goes to onSuccessDoSupport when the stream completes.
     */
    public void doSupport(String destype, int commentId, String userId) {

        mCompositeSubscription.add(manager.doSupport(destype, commentId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mArticleCommentView != null) {
                            mArticleCommentView.onSuccessDoSupport(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mArticleCommentView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }
}
