/*
 * Declares the callbacks for a ticket order confirmation screen: one success method per request,
 * each with its parsed bean, and one error method that takes a message.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CloaseAccount;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.MyCouponCount;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.beans.WechatPay;

/**
 * Callbacks for confirming a ticket order: settlement, commit, cart count, travellers, coupons and
 * payment.
 */
public interface AffirmTicketOrderView extends View {
    void onSuccessDoCloaseAccountXuni(CloaseAccount cloaseAccount);
    void onError(String err);
    void onSuccessDoCommitOrderTicket(CommonResult commonResult);
    void onSuccessWechatPay(WechatPay wechatPay);
    void onSuccessAliPay(Alipay alipay);
    /**
     * The cart quantity change arrives as a plain CommonResult, the same type as the order commit,
     * so only the callback tells them apart.
     */
    void onSuccessUpdateShopCarNum(CommonResult commonResult);
    void onSuccessGetTravelList(TravelUser travelUser);
    void onSuccessGetMyCouponCount(MyCouponCount myCouponCount);
}
