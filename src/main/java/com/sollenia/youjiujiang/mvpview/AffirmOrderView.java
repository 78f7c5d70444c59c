/*
 * Declares the callbacks for a goods order confirmation screen; each success method carries the
 * parsed result of one request, and every failure reaches the single error method that takes a
 * message string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.Address;
import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CloaseAccount;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.MyCouponCount;
import com.sollenia.youjiujiang.beans.RefreshYunFei;
import com.sollenia.youjiujiang.beans.WechatPay;

/**
 * Callbacks for confirming a goods order: settlement, commit, address, freight, coupons and payment.
 */
public interface AffirmOrderView extends View {
    void onSuccessDoCloaseAccount(CloaseAccount cloaseAccount);
    void onError(String err);
    /**
     * The Xuni settlement and commit callbacks take the same types as their plain twins, so only
     * which callback fires tells the two flows apart.
     */
    void onSuccessDoCloaseAccountXuni(CloaseAccount cloaseAccount);
    void onSuccessDoCommitOrder(CommonResult commonResult);
    void onSuccessDoCommitOrderXuni(CommonResult commonResult);
    void onSuccessGetAddress(Address address);
    void onSuccessRefreshYunFei(RefreshYunFei refreshYunFei);
    void onSuccessWechatPay(WechatPay wechatPay);
    void onSuccessAliPay(Alipay alipay);
    void onSuccessGetMyCouponCount(MyCouponCount myCouponCount);
}
