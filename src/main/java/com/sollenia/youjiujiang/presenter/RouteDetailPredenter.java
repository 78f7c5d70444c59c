/*
 * Presenter for the route detail screen. It loads reviews, the route description, goods detail,
 * store basics and a store's coupon list, and it can mark a store as collected, each through one
 * DataManager call. Every request subscribes on the io scheduler, observes on the main thread,
 * stores its latest emission in a field of its own, and in onCompleted passes that field to the
 * matching RouteDetailView callback. onCreate builds the DataManager and CompositeSubscription
 * that every request needs, attachView sets the receiver, and onStop cancels all requests held
 * when there are any.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.CouponList;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.EvaluateList;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.RouteData;
import com.sollenia.youjiujiang.beans.ShopDetail;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.RouteDetailView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RouteDetailPredenter implements Presenter{
    private RouteDetailView mRouteDetailView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    private Context mContext;
    /**
     * Each result field below is written by exactly one request method, so requests of different
     * kinds never overwrite each other's results.
     */
    private EvaluateList mEvaluateList;
    /**
     * Written only by setStoreCollect.
     */
    private CommonResult mCommonResult;
    private RouteData mRouteData;
    private DetailGoods mDetailGoods;//商品详情
    private LoginStatus mLoginStatus;
    private ShopDetail mShopDetail;
    private CouponList mCouponList;
    public RouteDetailPredenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // The two objects are independent, so their creation order does not matter; both must
        // exist before any request method runs.
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Calling unsubscribe only when something is held keeps an idle composite live for
        // requests started after onStop.
        if(mCompositeSubscription.hasSubscriptions()){
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if the view is not a RouteDetailView.
        mRouteDetailView =(RouteDetailView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * @FUNCTION 获取评论列表
     * @param subject_type
     * @param id 商家ID
     * @param page
     * @param perpage
     * @param routeId
     */
    public void getCommentList(String token, int subject_type, String userId, String id, int page, int perpage, String routeId){
        // Calls manager.getEvaluateList rather than a method of the same name, passing the
        // arguments in the order given with token first, and reports an EvaluateList through
        // onSuccessGetEvaluate.
        mCompositeSubscription.add(manager.getEvaluateList(token, subject_type, userId, id, page, perpage, routeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EvaluateList>() {
                    @Override
                    public void onCompleted() {
                        if(mRouteDetailView != null){
                            mRouteDetailView.onSuccessGetEvaluate(mEvaluateList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRouteDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(EvaluateList evaluateList) {
                        mEvaluateList = evaluateList;
                    }
                }));
    }

    /**
     * @FUNCTION 收藏商户
     * @param storeId 收藏的商户id
     */
    public void setStoreCollect(String token, int storeId){
        // storeId is an int here, while getStoreDetail takes it as a String. The result reaches
        // the view through onSuccessSetStoreCollect.
        mCompositeSubscription.add(manager.setCollect(token, storeId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<CommonResult>() {
                                @Override
                                public void onCompleted() {
                                    if(mRouteDetailView != null){
                                        mRouteDetailView.onSuccessSetStoreCollect(mCommonResult);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // This path and getRouteData's error path send only the fixed
                                    // text, while the other requests in this class append
                                    // e.toString().
                                    mRouteDetailView.onError("请求失败");
                                }

                                @Override
                                public void onNext(CommonResult commonResult) {
                                    mCommonResult = commonResult;
                                }
                            }));
    }

    /**
     * @FUNCTION 路线介绍
     * @param routeId
     */
    public void getRouteData(String token, int routeId){
        // routeId is passed as an int. The RouteData that arrives last before completion goes to
        // onSuccessGetRouteData.
        mCompositeSubscription.add(manager.getRouteData(token, routeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RouteData>() {
                    @Override
                    public void onCompleted() {
                        if(mRouteDetailView != null){
                            mRouteDetailView.onSuccessGetRouteData(mRouteData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRouteDetailView.onError("请求失败");

                    }

                    @Override
                    public void onNext(RouteData routeData) {
                        mRouteData = routeData;
                    }
                }));
    }

    /**
     * 获取商品详情
     * @param storeId
     */
    public void getGoodsDetail(String token, int storeId){
        // The storeId value is passed to manager.getGoodsDetail, and the result reaches the view
        // through onSuccessGetHotelDetail.
        mCompositeSubscription.add(manager.getGoodsDetail(token, storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DetailGoods>() {
                    @Override
                    public void onCompleted() {
                        if(mRouteDetailView != null){
                            mRouteDetailView.onSuccessGetHotelDetail(mDetailGoods);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRouteDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(DetailGoods detailGoods) {
                        mDetailGoods = detailGoods;
                    }
                }));
    }

    /**
     * 获取商户基本信息
     * @param userId
     * @param storeId
     * @param page
     * @param perpage
     * @param version
     */
    public void getStoreDetail(String token, String userId, String storeId, int page, String perpage,
                               String version){
        // page is an int and perpage a String, both passed through unchanged. The result is
        // reported through onSuccessGetStoresImpleinfo.
        mCompositeSubscription.add(manager.getStoreDetail(token, userId, storeId, page, perpage, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopDetail>() {
                    @Override
                    public void onCompleted() {
                        if(mRouteDetailView != null){
                            mRouteDetailView.onSuccessGetStoresImpleinfo(mShopDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRouteDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(ShopDetail shopDetail) {
                        mShopDetail = shopDetail;
                    }
                }));
    }

    /**
     * 获取商户已发布的优惠券
     * @param userId 用户id
     * @param sign
     * @param goodsId 商品id
     * @param page 分页-页码
     * @param perpage 分页-每页数量
     * @param version
     */
    public void getShopCouponList(String token, String userId, String sign, String goodsId, int page, int perpage,
                                  String version){
        // goodsId, page and perpage pass straight to DataManager. Each call starts a fresh
        // request, so loading page 2 while page 1 is pending lets both report to
        // onSuccessGetShopCouponList in whatever order they finish.
        mCompositeSubscription.add(manager.getShopCouponList(token, userId, sign, goodsId, page, perpage, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CouponList>() {
                    @Override
                    public void onCompleted() {
                        if(mRouteDetailView != null){
                            mRouteDetailView.onSuccessGetShopCouponList(mCouponList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRouteDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CouponList couponList) {
                        // A later emission replaces an earlier one before completion.
                        mCouponList = couponList;
                    }
                }));
    }
}
