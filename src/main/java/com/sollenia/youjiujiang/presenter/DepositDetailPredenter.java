/*
 * Backs a screen with five requests. Personal and team profit pages, a deposit and an account
 * setting go through DataManager, and a code lookup goes through LoginDataManager. Each request
 * runs on an IO thread, stores its emitted value in a field, and on completion hands that value to
 * the matching DepositDetailView method on the main thread. The two profit requests share one
 * cancellation slot, so a new first page drops the older profit request. onCreate must run first
 * to build the CompositeSubscription and both managers, and onStop cancels everything still
 * registered.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CodeInfo;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.MyProfit;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.manager.LoginDataManager;
import com.sollenia.youjiujiang.mvpview.DepositDetailView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DepositDetailPredenter implements Presenter {

    private Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private DepositDetailView mDepositDetailView;

    /**
     * Written by both profit requests, so each completion reports the latest profit value from
     * either one.
     */
    private MyProfit mMyProfit;
    /**
     * Shared by doDeposit and doSetAccount in the same way.
     */
    private CommonResult mCommonResult;
    private CodeInfo mCodeInfo;
    /** The profit page request still out; a first page (num 1) of getMyProfit or getTeamProfit cancels it. */
    private Subscription mProfitSubscription;

    private LoginDataManager loginManager;
    private DataManager manager;


    public DepositDetailPredenter(Context context) {
        mContext = context;

    }




    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
        // Only getCodeInfo uses loginManager.
        loginManager = new LoginDataManager(mContext);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Skipped when empty. After unsubscribe, the RxJava 1 composite stays unsubscribed and
        // cancels later additions at once.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mDepositDetailView = (DepositDetailView) v;
    }


    @Override
    public void attachIncomingIntent(Intent intent) {

    }





    /**
     * Only the subscription held in mProfitSubscription can be cancelled. For example, call A with
     * num 1, then call B with num 2, then call C with num 1: C cancels B, but A keeps running
     * because B's call overwrote the slot without removing A.
     */
    public void getMyProfit(String topic,String movement_type,String action_type,String group,String is_with_subordinate,String start_time,int page,int num)
    {
        Subscription subscription = manager.getMyProfit(topic,movement_type,action_type,group,is_with_subordinate,start_time,page,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyProfit>() {
                    @Override
                    public void onCompleted() {
                        if (mDepositDetailView != null) {
                            // Sends the value from the last onNext; getTeamProfit writes the same
                            // field, and a new first page cancels this one.
                            mDepositDetailView.onSuccessGetMyProfit(mMyProfit);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        mDepositDetailView.onError("请求失败" + e.toString());

                    }

                    @Override
                    public void onNext(MyProfit myProfit) {
                        mMyProfit = myProfit;

                    }
                });
        // CompositeSubscription.remove also unsubscribes the removed subscription, and that is
        // what cancels it. The new request has already been subscribed at this point.
        if (mProfitSubscription != null && num == 1) {
            mCompositeSubscription.remove(mProfitSubscription);
        }
        // The slot is replaced on every call, whatever num is.
        mCompositeSubscription.add(mProfitSubscription = subscription);

    }




    /**
     * Uses the same paging and cancellation as getMyProfit and shares its slot. A num 1 call here
     * cancels a pending getMyProfit request, and the reverse is also true.
     */
    public void getTeamProfit(String topic,String account_code,String movement_type,int action_type,String group,String is_with_subordinate,String start_time,int page,int num)
    {
        Subscription subscription = manager.getTeamProfit(topic,account_code,movement_type,action_type,group,is_with_subordinate,start_time,page,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyProfit>() {
                    @Override
                    public void onCompleted() {
                        if (mDepositDetailView != null) {
                            mDepositDetailView.onSuccessGetTeamProfit(mMyProfit);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        mDepositDetailView.onError("请求失败" + e.toString());

                    }

                    @Override
                    public void onNext(MyProfit myProfit) {
                        mMyProfit = myProfit;

                    }
                });
        if (mProfitSubscription != null && num == 1) {
            mCompositeSubscription.remove(mProfitSubscription);
        }
        mCompositeSubscription.add(mProfitSubscription = subscription);

    }




    /**
     * Unlike the profit calls, a failure here reports only the fixed message, without the
     * exception text. doSetAccount and getCodeInfo do the same.
     */
    public void doDeposit(String topic,String channel_code,String amount,String secret)
    {
        Subscription subscription = manager.doDeposit(topic,channel_code,amount,secret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mDepositDetailView != null) {
                            mDepositDetailView.onSuccessDoDeposit(mCommonResult);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        mDepositDetailView.onError("请求失败");

                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;

                    }
                });
        mCompositeSubscription.add(subscription);

    }


    /**
     * Arguments go to DataManager.doSetAccount in order, and the result reaches
     * onSuccessDoSetAccount through mCommonResult.
     */
    public void doSetAccount(String topic,String picc_touxiang,String name,String phone,String account_info,String secret)
    {
        Subscription subscription = manager.doSetAccount(topic,picc_touxiang,name,phone,account_info,secret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mDepositDetailView != null) {
                            mDepositDetailView.onSuccessDoSetAccount(mCommonResult);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        mDepositDetailView.onError("请求失败");

                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;

                    }
                });
        mCompositeSubscription.add(subscription);

    }



    /**
     * Looks up a code through LoginDataManager rather than DataManager. The reply arrives through
     * onSuccessGetCodeInfo.
     */
    public void getCodeInfo(String topic,String code_type,String code)
    {
        Subscription subscription = loginManager.getCodeInfo(topic,code_type,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CodeInfo>() {
                    @Override
                    public void onCompleted() {
                        if (mDepositDetailView != null) {
                            mDepositDetailView.onSuccessGetCodeInfo(mCodeInfo);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        mDepositDetailView.onError("请求失败");

                    }

                    @Override
                    public void onNext(CodeInfo codeInfo) {
                        mCodeInfo = codeInfo;

                    }
                });
        // Not tied to the profit slot, so a profit refresh never cancels it.
        mCompositeSubscription.add(subscription);

    }

}
