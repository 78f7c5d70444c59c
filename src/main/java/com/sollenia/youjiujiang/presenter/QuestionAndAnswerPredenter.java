/*
 * Presenter for the question and answer screen. It posts a comment and fetches a paged comment
 * list through DataManager, each on the io scheduler, with results delivered on the main thread to
 * the attached QuestionAndAnswerView. Each observer keeps the latest emitted value in a field and
 * passes it to the view only in onCompleted. onCreate must come before any request because it
 * builds the DataManager and the CompositeSubscription, and onStop cancels every request added so
 * far.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.AnswerList;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.QuestionAndAnswerView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @FUNCTION 答疑
 */

public class QuestionAndAnswerPredenter implements Presenter {
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    private Context mContext;
    private QuestionAndAnswerView mQuestionAndAnswerView;
    /**
     * Written only by doCommentAdd. If that request completes without emitting, the view gets the
     * value from an earlier call, or null.
     */
    private CommonResult mCommonResult;
    /**
     * Written only by getCommentList, under the same rule: the latest emission is reported on
     * completion.
     */
    private AnswerList mAnswerList;

    public QuestionAndAnswerPredenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Built here rather than in the constructor, so calling a request method before onCreate
        // throws NullPointerException.
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // hasSubscriptions guards the call, so stopping with nothing pending leaves the composite
        // usable for later requests.
        if(mCompositeSubscription.hasSubscriptions()){
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if the view does not implement QuestionAndAnswerView.
        mQuestionAndAnswerView =(QuestionAndAnswerView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * 提交评论
     * @param userId
     * @param token
     * @param target_id
     * @param content
     * @param score
     * @param type
     * @param order_no
     */
    public void doCommentAdd(String userId, String token, String target_id, String content, String score, String type
    , String order_no){
        // All seven arguments go to DataManager.doCommentAdd unchanged and in the same order.
        // score is a String here, so no numeric check happens in this class.
        mCompositeSubscription.add(manager.doCommentAdd(userId, token, target_id, content, score, type, order_no)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CommonResult>() {
            @Override
            public void onCompleted() {
                if(mQuestionAndAnswerView != null ){
                    mQuestionAndAnswerView.onSuccessCommitComment(mCommonResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                mQuestionAndAnswerView.onError("请求失败" + e.toString());
            }

            @Override
            public void onNext(CommonResult commonResult) {
                mCommonResult = commonResult;
            }
        }));
    }

    /**
     * 评论列表
     * @param userId
     * @param token
     * @param target_id
     * @param type
     * @param page
     * @param perpage
     * @param total
     * @param target_type
     */
    public void getCommentList(String userId, String token, String target_id, String type, int page, int perpage,
                         int total, String target_type){
        // page, perpage and total are forwarded as given. Nothing here checks their range or
        // records which page loaded, so the caller keeps the paging state.
        mCompositeSubscription.add(manager.getCommentList(userId, token, target_id, type, page, perpage, total,
                target_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnswerList>() {
                    @Override
                    public void onCompleted() {
                        if(mQuestionAndAnswerView != null){
                            mQuestionAndAnswerView.onSuccessGetCommentList(mAnswerList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mQuestionAndAnswerView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(AnswerList answerList) {
                        // Only the most recent emission survives until onCompleted.
                        mAnswerList = answerList;
                    }
                }));
    }
}
