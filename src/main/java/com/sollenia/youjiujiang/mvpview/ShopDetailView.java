/*
 * Extends View with result methods for ShopDetail, LoginStatus, HomeArticle, ShopEvaluateList and
 * CouponDeail, two CommonResult outcomes and onError for a message string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.CouponDeail;
import com.sollenia.youjiujiang.beans.HomeArticle;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.ShopDetail;
import com.sollenia.youjiujiang.beans.ShopEvaluateList;

public interface ShopDetailView extends View {
    void onSuccessGetStoreDetail(ShopDetail shopDetail);
    void onError(String err);

    void onSuccessLoginStatus(LoginStatus loginStatus);

    /**
     * onSuccessObtainCoupon and onSuccessSetStoreCollect both take CommonResult, so the method
     * called is what identifies the outcome.
     */
    void onSuccessObtainCoupon(CommonResult commonResult);
    void onSuccessSetStoreCollect(CommonResult commonResult);
    void onSuccessGetHomeArticle(HomeArticle homeArticle);
    void onSuccessGetEvaluate(ShopEvaluateList evaluateList);

    void onSuccessGetCouPonDetail(CouponDeail couponDetail);
}
