/*
 * Sends the store page's requests through DataManager, each on an I/O thread, with the answer
 * observed on the main thread and reported to the attached ShopDetailView. All requests join one
 * CompositeSubscription that onCreate creates together with the DataManager and onStop
 * unsubscribes, so onCreate must run before any request. Each request stores its answer from
 * onNext in its own field and passes it to its callback in onCompleted. Only the article list
 * tracks its request, so a new first page can cancel it.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.CouponDeail;
import com.sollenia.youjiujiang.beans.HomeArticle;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.ShopDetail;
import com.sollenia.youjiujiang.beans.ShopEvaluateList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.ShopDetailView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for a store's page: its detail, the login check, coupons, the favourite, articles and reviews.
 */
public class ShopDetailPredenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private ShopDetailView mShopDetailView;
    private ShopDetail mShopDetail;
    private LoginStatus mLoginStatus;
    /**
     * A separate field from mSetStoreCollect, so each of the two CommonResult callbacks reports
     * its own request's answer.
     */
    private CommonResult mObtainCoupon;
    private CommonResult mSetStoreCollect;
    private HomeArticle mHomeArticle;
    private ShopEvaluateList mShopEvaluateList;
    private CouponDeail mCouponDeail;
    /** The article page request still out; a new first page cancels it, so a late page of an old class tab is not appended. */
    private Subscription mArticleSubscription;

    public ShopDetailPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // Both are created here rather than in the constructor, so every request method depends on
        // onCreate having run.
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Cancels all outstanding requests. In RxJava 1 the set stays unsubscribed, so requests
        // made afterwards are dropped at once until a new onCreate.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Fails with ClassCastException if the view is not a ShopDetailView. Until this is called,
        // every onCompleted skips its callback.
        mShopDetailView = (ShopDetailView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * The store's detail, with its distance from lng/lat.
     */
    public void getStoreDetail(String companyid, String code, String timestamp, int storeid, String lng, String lat) {
        // storeid goes as an int, and lng and lat as strings passed unchanged; the answer goes to
        // onSuccessGetStoreDetail.
        mCompositeSubscription.add(manager.getStoreDetail(companyid, code, timestamp, storeid, lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopDetail>() {
                    @Override
                    public void onCompleted() {
                        if (mShopDetailView != null) {
                            mShopDetailView.onSuccessGetStoreDetail(mShopDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every request reports failure through the same onError, with a fixed
                        // prefix plus the exception text, so the view cannot tell which request
                        // failed.
                        mShopDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(ShopDetail shopDetail) {
                        mShopDetail = shopDetail;
                    }
                }));
    }

    /**
     * Whether a member is logged in.
     */
    public void getLoginStatus(String companyid, String code, String timestamp, String from) {
        // from is passed on unchanged; the LoginStatus answer reaches onSuccessLoginStatus.
        mCompositeSubscription.add(manager.getLoginStatus(companyid, code, timestamp, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginStatus>() {
                    @Override
                    public void onCompleted() {
                        if (mShopDetailView != null) {
                            mShopDetailView.onSuccessLoginStatus(mLoginStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(LoginStatus loginStatus) {
                        mLoginStatus = loginStatus;
                    }
                }));
    }

    /**
     * Claims coupon aid for the member.
     */
    public void obtainCoupon(String companyid, String code, String timestamp, int aid) {
        // Each claim stores its answer in mObtainCoupon. If two claims overlap, the view may
        // receive the later answer for both.
        mCompositeSubscription.add(manager.obtainCoupon(companyid, code, timestamp, aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mShopDetailView != null) {
                            mShopDetailView.onSuccessObtainCoupon(mObtainCoupon);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mObtainCoupon = commonResult;
                    }
                }));
    }

    /**
     * Adds the store to the member's favourites, or takes it out.
     */
    public void setStoreCollect(String companyid, int storeid) {
        // Sent with companyid and the store id only, without code or timestamp; the answer reaches
        // onSuccessSetStoreCollect.
        mCompositeSubscription.add(manager.setStoreCollect(companyid, storeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mShopDetailView != null) {
                            mShopDetailView.onSuccessSetStoreCollect(mSetStoreCollect);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mSetStoreCollect = commonResult;
                    }
                }));
    }

    /**
     * One page of the articles near the store.
     */
    public void getHomeArticle(String companyid, String code, String timestamp, String city, String quanid, String groupid, String classid, String elite, String lng, String lat, int pagesize, int pageindex) {
        // A first page, pageindex exactly 1, removes and so unsubscribes the previous article
        // request. Later pages leave it running so they can follow it. For example, if page 3 of
        // one class is still loading when page 1 of another is asked for, page 3 is dropped.
        if (mArticleSubscription != null && pageindex == 1) {
            mCompositeSubscription.remove(mArticleSubscription);
        }
        // The new request replaces the tracked one, so only the latest article request can be
        // cancelled.
        mCompositeSubscription.add(mArticleSubscription = manager.getHomeArticle(companyid, code, timestamp, city, quanid, groupid, classid, elite, lng, lat, pagesize, pageindex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeArticle>() {
                    @Override
                    public void onCompleted() {
                        if (mShopDetailView != null) {
                            mShopDetailView.onSuccessGetHomeArticle(mHomeArticle);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(HomeArticle homeArticle) {
                        mHomeArticle = homeArticle;
                    }
                }));
    }

    /**
     * One page of the store's reviews.
     */
    public void getShopEvaluateList(String companyid, int id, String keyword, String level, String order, int pagesize, int pageindex, String from) {
        // Unlike the articles, review pages are not tracked. A first page does not cancel an
        // earlier request, and both results reach onSuccessGetEvaluate in the order they complete.
        mCompositeSubscription.add(manager.getShopEvaluateList(companyid, id, keyword, level, order, pagesize, pageindex, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopEvaluateList>() {
                    @Override
                    public void onCompleted() {
                        if (mShopDetailView != null) {
                            mShopDetailView.onSuccessGetEvaluate(mShopEvaluateList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(ShopEvaluateList shopEvaluateList) {
                        // Shared by all review requests, so onCompleted reports the page stored
                        // last.
                        mShopEvaluateList = shopEvaluateList;
                    }
                }));
    }

    /**
     * The detail of coupon aid.
     */
    public void getCouponDetail(String companyid, String code, String timestamp, int aid, String from) {
        // aid and from are passed on unchanged; the CouponDeail answer reaches
        // onSuccessGetCouPonDetail.
        mCompositeSubscription.add(manager.getCouponDetail(companyid, code, timestamp, aid, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CouponDeail>() {
                    @Override
                    public void onCompleted() {
                        if (mShopDetailView != null) {
                            mShopDetailView.onSuccessGetCouPonDetail(mCouponDeail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CouponDeail couponDeail) {
                        mCouponDeail = couponDeail;
                    }
                }));
    }
}
