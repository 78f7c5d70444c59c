/*
 * Extends View with separate result methods for CouponDeail, Alipay and WechatPay replies, so each
 * payment type reaches its own handler, plus onError.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CouponDeail;
import com.sollenia.youjiujiang.beans.WechatPay;

public interface OnLinePayView extends View {
    void onSuccessGetCouPonDetail(CouponDeail couponDetail);
    void onSuccessAliPay(Alipay alipay);
    void onSuccessWechatPay(WechatPay wechatPay);
    void onError(String err);
}
