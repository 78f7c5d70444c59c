/*
 * Declares the callbacks a route order confirmation screen implements: one success method per
 * request type, plus a single error method that takes a message string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.MyCouponCount;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.beans.WechatPay;

/**
 * Callbacks for confirming a route order: commit, travellers, coupons, login status and payment.
 */
public interface AffirmRouteOrderView extends View {
    void onSuccessDoCommitOrderRoute(CommonResult commonResult);
    void onError(String err);
    void onSuccessWechatPay(WechatPay wechatPay);
    void onSuccessAliPay(Alipay alipay);
    /**
     * Delivers the traveller list as the same TravelUser bean that the ticket and
     * frequent-traveller screens receive.
     */
    void onSuccessGetTravelList(TravelUser travelUser);
    void onSuccessGetMyCouponCount(MyCouponCount myCouponCount);
    void onSuccessLoginStatus(LoginStatus loginStatus);
}
