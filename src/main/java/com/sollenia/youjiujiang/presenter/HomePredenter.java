/*
 * Loads the home screen data and a paged home list for a HomeView, and posts a usage record, each
 * through one DataManager call. onCreate creates the DataManager and the CompositeSubscription
 * that each request is added to, and onStop cancels them. Every request runs on an IO thread and
 * keeps its last emitted item in its own field in onNext. On the main thread, onCompleted delivers
 * that field to the view. Failures go to the view's onError as a fixed message followed by the
 * exception's text.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.HomeList;
import com.sollenia.youjiujiang.beans.YouHomeData;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.HomeView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomePredenter implements Presenter {
    /**
     * This is null until onCreate, and every request method adds to it, so calling one before
     * onCreate throws NullPointerException.
     */
    private CompositeSubscription mCompositeSubscription;
    private Context mContext;
    private HomeView mHomeView;
    /**
     * Each result field holds the last item of its own request and is read only in that request's
     * onCompleted.
     */
    private YouHomeData mYouHomeData;
    private DataManager manager;
    private HomeList mHomeList;
    private CommonResult mCommonResult;


    public HomePredenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        mCompositeSubscription=new CompositeSubscription();
        manager=new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // hasSubscriptions guards the call, so a composite that is still empty is left open and
        // later requests still run.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void attachView(View view) {
        this.mHomeView= (HomeView) view;
    }

    @Override
    public void pause() {

    }
    public void getYouHomeData(String token,String StoreId,String City,String UserLatlngortitude){
        mCompositeSubscription.add(manager.getYouHomeData(token,StoreId,City,UserLatlngortitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<YouHomeData>() {
            @Override
            public void onCompleted() {
                // The null check lets a request finish quietly when no view was attached.
                if (HomePredenter.this.mHomeView!=null){
                    HomePredenter.this.mHomeView.onSuccessGetHomeData(mYouHomeData);
                }
            }

            @Override
            public void onError(Throwable e) {
                HomePredenter.this.mHomeView.onError("请求失败"+e.toString());
            }

            @Override
            public void onNext(YouHomeData youHomeData) {
                mYouHomeData=youHomeData;
            }
        }));
    }
    /**
     * All paging and location arguments are passed to DataManager as strings, unchanged; page and
     * rows are not checked here.
     */
    public void getYouHomeDataList(String token,String GoodsTypeID,String Keyword,String StoreID,String Longitude,String Latitude,String page,String rows){
        mCompositeSubscription.add(manager.getYouHomeDataList(token,GoodsTypeID,Keyword,StoreID,Longitude,Latitude,page,rows).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomeList>() {
            @Override
            public void onCompleted() {
                if (HomePredenter.this.mHomeView!=null){
                    HomePredenter.this.mHomeView.onSuccessGetHomeDataList(mHomeList);
                }
            }

            @Override
            public void onError(Throwable e) {
                HomePredenter.this.mHomeView.onError("请求失败"+e.toString());
            }

            @Override
            public void onNext(HomeList homeList) {
                mHomeList=homeList;
            }
        }));
    }
    /**
     * Every argument, including operateTime, is forwarded as given. The presenter adds nothing and
     * keeps only the returned CommonResult.
     */
    public void getAppTongji(String token, String StoreId, String MenuName, String MenuNum, String MenuUrl, String MenuPic,String operateTime,String InterfaceID ){
        mCompositeSubscription.add(manager.getAppTongji(token,StoreId,MenuName,MenuNum,MenuUrl,MenuPic,operateTime,InterfaceID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResult>() {
            @Override
            public void onCompleted() {
                if (HomePredenter.this.mHomeView!=null){
                    HomePredenter.this.mHomeView.onSuccessGetAppTongji(mCommonResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                HomePredenter.this.mHomeView.onError("请求失败"+e.toString());
            }

            @Override
            public void onNext(CommonResult commonResult) {
                mCommonResult=commonResult;
            }
        }));
    }
}
