/*
 * Runs three requests for a HomeArticleView through DataManager: setting a collect, checking
 * whether something is collected, and loading goods detail. onCreate must run first, because it
 * builds the DataManager and the CompositeSubscription that every request method uses. Each
 * request does its work on an RxJava IO thread and observes on the Android main thread. onNext
 * keeps the latest item in a field, and onCompleted hands that field to the attached view. onStop
 * unsubscribes everything added so far.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.HomeArticleView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeArticlePredenter implements Presenter {

    private DataManager manager;
    /**
     * Holds every request subscription so onStop can cancel them together. It is null until
     * onCreate runs.
     */
    private CompositeSubscription mCompositeSubscription;
    private Context mContext;
    private HomeArticleView mHomeArticleView;
    /**
     * setCollect and ifCollect both write this field, so when their calls overlap, either
     * onCompleted passes on whichever item arrived last.
     */
    private CommonResult mCommonResult;
    private DetailGoods mDetailGoods;
    public HomeArticlePredenter(Context context) {
        this.mContext=context;
    }


    @Override
    public void onCreate() {
        mCompositeSubscription=new CompositeSubscription();
        manager=new DataManager(mContext);
    }

    @Override

    public void onStop() {
        // After unsubscribe, RxJava 1 unsubscribes anything later added to this composite at once.
        // Requests made after onStop therefore do not run unless onCreate builds a new composite.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException if the view is not a HomeArticleView.
        this.mHomeArticleView= (HomeArticleView) view;
    }

    @Override
    public void pause() {

    }

    @Override
    public void onStart() {

    }
    public void setCollect(String token,int AskDataID){
        mCompositeSubscription.add(manager.setCollect(token,AskDataID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResult>() {
            @Override
            public void onCompleted() {
                // onCompleted sends the stored result. If the stream completes without an item,
                // the view gets the previous value, or null on the first call.
                if (HomeArticlePredenter.this.mHomeArticleView!=null){
                    HomeArticlePredenter.this.mHomeArticleView.onSuccessDoCollect(mCommonResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                HomeArticlePredenter.this.mHomeArticleView.onError("请求失败"+e.toString());
            }

            @Override
            public void onNext(CommonResult detailGoods) {
                // The item is only stored here; the view hears of it once the stream completes.
                mCommonResult=detailGoods;
            }
        }));
    }
    public void ifCollect(String token,int AskDataID){
        mCompositeSubscription.add(manager.ifCollect(token,AskDataID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResult>() {
            @Override
            public void onCompleted() {
                if (HomeArticlePredenter.this.mHomeArticleView!=null){
                    HomeArticlePredenter.this.mHomeArticleView.onSuccessIfCollect(mCommonResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                HomeArticlePredenter.this.mHomeArticleView.onError("请求失败"+e.toString());
            }

            @Override
            public void onNext(CommonResult detailGoods) {
                mCommonResult=detailGoods;
            }
        }));
    }

    public void getGoodDetail(String token,int GoodsID){
        mCompositeSubscription.add(manager.getGoodsDetail(token,GoodsID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DetailGoods>() {
            @Override
            public void onCompleted() {
                if (HomeArticlePredenter.this.mHomeArticleView!=null){
                    HomeArticlePredenter.this.mHomeArticleView.onSuccessGetArticleDetail(mDetailGoods);
                }
            }

            @Override
            public void onError(Throwable e) {
                HomeArticlePredenter.this.mHomeArticleView.onError("请求失败");
            }

            @Override
            public void onNext(DetailGoods detailGoods) {
                mDetailGoods=detailGoods;
            }
        }));
    }
}
