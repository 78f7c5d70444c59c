/*
 * Handles the comment thread of an item for a VideoEvaView: posting a comment or answer, loading a
 * page of comments and marking one as supported. Each method sends its request through DataManager
 * on the io scheduler and stores the emitted bean in a field in onNext. onCompleted gives that
 * field to the matching view callback on the main thread. doCommentAdd and doSupport share
 * mCommonResult. onCreate must run before any request, and onStop cancels the ones still out;
 * after that, new requests are cancelled at once until onCreate runs again.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.AnswerList;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.VideoEvaView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class VideoEvaPredenter implements Presenter {
    private VideoEvaView mVideoEvaView;
    private Context mContext;
    /**
     * Created in onCreate; a request or onStop made before it throws a NullPointerException.
     */
    private CompositeSubscription mCompositeSubscription;
    private AnswerList mAnswerList;
    private DataManager manager;
    /**
     * Written by both doCommentAdd and doSupport. If both are in flight, each onCompleted passes
     * the value left by whichever onNext ran last.
     */
    private CommonResult mCommonResult;

    public VideoEvaPredenter(Context context) {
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
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mVideoEvaView = (VideoEvaView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * 添加悬赏问答/评论
     * @param apptype
     * @param sign
     * @param id
     * @param content
     * @param rid
     * @param type
     * @param key
     */
    public void doCommentAdd(String apptype, String sign, String id,
                             String content, String rid, String type, String key){
        // The seven arguments reach DataManager in the order given, and success goes to
        // onSuccessDoCommentAdd.
        mCompositeSubscription.add(manager.doCommentAdd(apptype,sign,id,content,rid,type,key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mVideoEvaView != null){
                            mVideoEvaView.onSuccessDoCommentAdd(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mVideoEvaView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult =commonResult;
                    }
                })
        );
    }

    /**
     * 悬赏问答/评论列表
     * @param apptype
     * @param sign
     * @param id
     * @param type
     * @param perpagenum
     */
    public void getCommentList(String apptype, String sign, String id, String rid,
                               int type, int page, int perpagenum, String key){
        // page and perpagenum are passed on as given. No subscription is kept for this request, so
        // unlike the list presenters, a new page 1 here does not cancel an older page request.
        mCompositeSubscription.add(
                manager.getCommentList(apptype,sign,id,rid,type,page,perpagenum,key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnswerList>() {
                    @Override
                    public void onCompleted() {
                        if(mVideoEvaView != null){
                            // The view gets the page only after completion, as the last AnswerList
                            // onNext stored.
                            mVideoEvaView.onSuccessGetCommentList(mAnswerList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mVideoEvaView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(AnswerList answerList) {
                        mAnswerList = answerList;
                    }
                })
        );
    }

    /**
     * 对评论做支持
     * @param apptype
     * @param cid
     * @param sign
     */
    public void doSupport(String apptype, int cid, String sign){
        // cid goes to DataManager as an int, and the result arrives through onSuccessDoSupport.
        mCompositeSubscription.add(manager.doSupport(apptype,cid,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mVideoEvaView != null){
                            mVideoEvaView.onSuccessDoSupport(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mVideoEvaView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                })
        );
    }
}
