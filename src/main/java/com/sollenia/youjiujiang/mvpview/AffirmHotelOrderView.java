/*
 * Declares the callbacks a hotel order confirmation screen implements: each success method
 * receives the bean parsed for one request, and failures go to one method that takes a message
 * string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.HotelRefreshPrice;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.MyCouponCount;
import com.sollenia.youjiujiang.beans.WechatPay;

/**
 * Callbacks for confirming a hotel order: price refresh, commit, coupons, login status and payment.
 */
public interface AffirmHotelOrderView extends View {
    void onSuccessDoCommitOrderHotel(CommonResult commonResult);
    /**
     * One error callback serves every request here, so it cannot tell which call failed.
     */
    void onError(String err);
    void onSuccessDoRefreshPrice(HotelRefreshPrice hotelRefreshPrice);
    void onSuccessWechatPay(WechatPay wechatPay);
    void onSuccessAliPay(Alipay alipay);
    void onSuccessGetMyCouponCount(MyCouponCount myCouponCount);
    void onSuccessLoginStatus(LoginStatus loginStatus);
}
