/*
 * Serves a HotelDetailView with store detail, goods detail, evaluation pages, a room list, article
 * pages, login status and a store collect action, each backed by one DataManager call. onCreate
 * must run before any request, because it creates the DataManager and the CompositeSubscription
 * that every request joins; onStop unsubscribes them. Each call runs on an IO thread and stores
 * the last item from onNext in its own field. On the main thread, onCompleted passes that field to
 * the view if one is attached. Article requests also keep their subscription in a field, so an
 * earlier one can be removed before the next is made.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.HomeArticle;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.RoomList;
import com.sollenia.youjiujiang.beans.ShopDetail;
import com.sollenia.youjiujiang.beans.ShopEvaluateList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.HotelDetailView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HotelDetailPredenter implements Presenter {
    private DataManager manager;
    /**
     * Created in onCreate and owned by this presenter; both the plain requests and
     * mArticleSubscription are added here.
     */
    private CompositeSubscription mCompositeSubscription;
    private Context mContext;
    private HotelDetailView mHotelDetailView;
    /**
     * Each of these fields keeps the last result of one request type and stays set between calls,
     * so a stream that completes empty delivers the previous value again.
     */
    private ShopEvaluateList mShopEvaluateList;
    private ShopDetail mShopDetail;
    private CommonResult mCommonResult;
    private DetailGoods mDetailGoods;
    private LoginStatus mLoginStatus;
    private HomeArticle mHomeArticle;
    private RoomList mRoomList;
    /** The article page request still out; a new first page cancels it, so a late page of an old class tab or reload is not appended. */
    private Subscription mArticleSubscription;

    public HotelDetailPredenter(Context context) {
        this.mContext=context;
    }
    @Override
    public void onCreate() {
        manager=new DataManager(mContext);
        mCompositeSubscription=new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Unsubscribing also cancels mArticleSubscription, since it was added to the same
        // composite, but the field keeps its reference.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    @Override
    public void attachView(View view){
        // Throws ClassCastException for any view that is not a HotelDetailView.
        this.mHotelDetailView= (HotelDetailView) view;
    }
    @Override
    public void pause() {

    }
    /**
     * page, rows and EvaluateLabel are passed through as given; no page state is kept here.
     */
    public void getShopEvaluateList(String token,int StoreID,String GoodsID,String Longitude,String Latitude,int page,int rows,String EvaluateLabel){
        mCompositeSubscription.add(manager.getShopEvaluateList(token,StoreID,GoodsID,Longitude,Latitude,page,rows,EvaluateLabel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShopEvaluateList>() {
            @Override
            public void onCompleted() {
                if (HotelDetailPredenter.this.mHotelDetailView!=null){
                    HotelDetailPredenter.this.mHotelDetailView.onSuccessGetEvaluate(mShopEvaluateList);
                }
            }

            @Override
            public void onError(Throwable e) {
                HotelDetailPredenter.this.mHotelDetailView.onError("请求失败"+e.toString());
            }

            @Override
            public void onNext(ShopEvaluateList shopEvaluateList) {
                mShopEvaluateList=shopEvaluateList;
            }
        }));
    }
    /**
     * IsLogin and GPS are passed on unchanged as strings; this presenter does not interpret them.
     */
    public void getStoreDetail(String token,String IsLogin,String GPS,int StoreID,String Longitude,String Latitude){
        mCompositeSubscription.add(manager.getStoreDetail(token,IsLogin,GPS,StoreID,Longitude,Latitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShopDetail>() {
            @Override
            public void onCompleted() {
                if (HotelDetailPredenter.this.mHotelDetailView!=null){
                    HotelDetailPredenter.this.mHotelDetailView.onSuccessGetStoreDetail(mShopDetail);
                }
            }

            @Override
            public void onError(Throwable e) {
                HotelDetailPredenter.this.mHotelDetailView.onError("请求失败");
            }

            @Override
            public void onNext(ShopDetail shopDetail) {
                mShopDetail=shopDetail;
            }
        }));
    }
    /**
     * Only this method writes mDetailGoods, so overlapping calls of it share that one field.
     */
    public void getGoodsDetail(String token,int GoodsID){
        mCompositeSubscription.add(manager.getGoodsDetail(token,GoodsID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DetailGoods>() {
            @Override
            public void onCompleted() {
                if (HotelDetailPredenter.this.mHotelDetailView!=null){
                    HotelDetailPredenter.this.mHotelDetailView.onSuccessGetHotelDetail(mDetailGoods);
                }
            }

            @Override
            public void onError(Throwable e) {
                HotelDetailPredenter.this.mHotelDetailView.onError("请求失败"+e.toString());
            }

            @Override
            public void onNext(DetailGoods detailGoods) {
                mDetailGoods=detailGoods;
            }
        }));
    }
    /**
     * setStoreCollect writes mCommonResult and getLoginStatus writes mLoginStatus, so the two can
     * overlap without mixing their results.
     */
    public void setStoreCollect(String token,int StoreID){
        mCompositeSubscription.add(manager.setStoreCollect(token,StoreID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResult>() {
            @Override
            public void onCompleted() {
                if (HotelDetailPredenter.this.mHotelDetailView!=null){
                    HotelDetailPredenter.this.mHotelDetailView.onSuccessSetStoreCollect(mCommonResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                HotelDetailPredenter.this.mHotelDetailView.onError("请求失败");
            }

            @Override
            public void onNext(CommonResult loginStatus) {
                // Whatever the parameter name says, the item is a CommonResult and goes into
                // mCommonResult.
                mCommonResult=loginStatus;
            }
        }));
    }
    public void getLoginStatus(String token,String IsLogin,String InterfaceID,String StoreId){
        mCompositeSubscription.add(manager.getLoginStatus(token,IsLogin,InterfaceID,StoreId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginStatus>() {
            @Override
            public void onCompleted() {
                if (HotelDetailPredenter.this.mHotelDetailView!=null){
                    HotelDetailPredenter.this.mHotelDetailView.onSuccessLoginStatus(mLoginStatus);
                }
            }

            @Override
            public void onError(Throwable e) {
                HotelDetailPredenter.this.mHotelDetailView.onError("请求失败"+e.toString());
            }

            @Override
            public void onNext(LoginStatus loginStatus) {
                mLoginStatus=loginStatus;
            }
        }));
    }
    /**
     * All twelve arguments are forwarded unchanged; page and rows go to the server as given.
     */
    public void getHomeArticle(String token,String StoreID,String GoodsID,String IsOrder,String GoodStatus,String GoodsTypeID1,String GoodsTypeID2,String GoodsTypeNumID1,String GoodsTypeNumID2,String Keyword,int page,int rows){
        // When rows is 1 and an earlier article request exists, remove takes it out of the
        // composite and, in RxJava 1, unsubscribes it, so its onNext and onCompleted no longer
        // fire. Any other rows value lets the earlier request keep running.
        if (mArticleSubscription != null && rows == 1) {
            mCompositeSubscription.remove(mArticleSubscription);
        }
        // The assignment inside add stores the new subscription in the field so the next call can
        // find and remove it. The field is reassigned on every call, whatever rows is.
        mCompositeSubscription.add(mArticleSubscription = manager.getHomeArticle(token,StoreID,GoodsID,IsOrder,GoodStatus,GoodsTypeID1,GoodsTypeID2,GoodsTypeNumID1,GoodsTypeNumID2,Keyword,page,rows).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomeArticle>() {
            @Override
            public void onCompleted() {
                if (HotelDetailPredenter.this.mHotelDetailView!=null){
                    HotelDetailPredenter.this.mHotelDetailView.onSuccessGetHomeArticle(mHomeArticle);
                }
            }

            @Override
            public void onError(Throwable e) {
                HotelDetailPredenter.this.mHotelDetailView.onError("请求失败");
            }

            @Override
            public void onNext(HomeArticle homeArticle) {
                // The last article request to emit overwrites mHomeArticle; a request that was
                // removed no longer writes it.
                mHomeArticle=homeArticle;
            }
        }));
    }
    /**
     * GoodsID and StoreID are ints here and are forwarded as given.
     */
    public void getRoomList(String token,int GoodsID,int StoreID){
        mCompositeSubscription.add(manager.getRoomList(token,GoodsID,StoreID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RoomList>() {
            @Override
            public void onCompleted() {
                if (HotelDetailPredenter.this.mHotelDetailView!=null){
                    HotelDetailPredenter.this.mHotelDetailView.onSuccessGetRoomList(mRoomList);
                }
            }

            @Override
            public void onError(Throwable e) {
                HotelDetailPredenter.this.mHotelDetailView.onError("请求失败");
            }

            @Override
            public void onNext(RoomList roomList) {
                mRoomList=roomList;
            }
        }));
    }
}
