/*
 * Presenter for a HeXiao screen: doCouponHeXiao submits passport, constPwd and ordersn values for
 * a store, and getHeXiaoList loads HeXiaoJiLu records, both through DataManager. Each call runs on
 * the IO scheduler, keeps its emitted bean in a field and, on completion, hands it to the attached
 * HeXiaoView on the main thread, while onError passes a message with the exception text. Both
 * requests share one CompositeSubscription created in onCreate and cancelled together in onStop.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.HeXiaoJiLu;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.HeXiaoView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HeXiaoPredenter implements Presenter {
    private Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private HeXiaoView mHeXiaoView;
    private DataManager manager;
    private HeXiaoJiLu mHeXiaoJiLu;
    /**
     * Each holds its request's last onNext value until onCompleted reads it; with no emission, the
     * previous value or null is reported.
     */
    private CommonResult mCommonResult;

    public HeXiaoPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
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

    @Override
    public void onStop() {
        // Cancels both kinds of pending request at once; after that, requests added before the
        // next onCreate are cancelled immediately.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(com.sollenia.youjiujiang.mvpview.View v) {
        // The attached view must implement HeXiaoView or this cast throws ClassCastException.
        mHeXiaoView = (HeXiaoView) v;
    }

    /**
     * All six values are Strings forwarded unchanged in the order received, with no checks in this
     * class.
     */
    public void doCouponHeXiao(String passport, String constPwd, String ordersn, String storeId
            , String userId, String token) {
        mCompositeSubscription.add(manager.doCouponHeXiao(passport, constPwd, ordersn, storeId, userId, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mHeXiaoView != null) {
                            mHeXiaoView.onSuccessDoCouponHeXiao(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHeXiaoView.onError("请求失败" + e.toString());

                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                            mCommonResult=commonResult;
                    }
                }));
    }

    /**
     * The two state values are passed through separately as given; the records reach the view
     * through onSuccessGetGeXiaoList.
     */
    public void getHeXiaoList(String userId, String store_id, String state1, String state2, String token) {
        mCompositeSubscription.add(manager.getHeXiaoList(userId, store_id, state1, state2, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<HeXiaoJiLu>() {
                    @Override
                    public void onCompleted() {
                        if (mHeXiaoView!=null){
                            // The callback is spelled onSuccessGetGeXiaoList and must match
                            // HeXiaoView's declaration exactly.
                            mHeXiaoView.onSuccessGetGeXiaoList(mHeXiaoJiLu);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHeXiaoView.onError("请求失败" + e.toString());

                    }

                    @Override
                    public void onNext(HeXiaoJiLu heXiaoJiLu) {
                        mHeXiaoJiLu=heXiaoJiLu;
                    }
                }));
    }
}
