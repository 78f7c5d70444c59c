/*
 * Extends View with an error-string callback and two result callbacks, one carrying CouponList and
 * one CommonResult.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.CouponList;

public interface ObtainCouponView extends View {

    void onError(String err);

    void onSuccessGetCouponList(CouponList couponList);
    void onSuccessObtainCoupon(CommonResult commonResult);
}
