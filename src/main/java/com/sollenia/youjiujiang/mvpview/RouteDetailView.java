/*
 * Extends View with result methods for RouteData, CouponList, EvaluateList, DetailGoods and
 * ShopDetail, one CommonResult method and onError for a message string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.CouponList;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.EvaluateList;
import com.sollenia.youjiujiang.beans.RouteData;
import com.sollenia.youjiujiang.beans.ShopDetail;

public interface RouteDetailView extends View {

    void onSuccessGetRouteData(RouteData routeData);

    void onError(String err);

    void onSuccessGetShopCouponList(CouponList couponList);
    /**
     * The only CommonResult callback in this interface, so no other method shares its payload
     * type.
     */
    void onSuccessSetStoreCollect(CommonResult commonResult);
    void onSuccessGetEvaluate(EvaluateList evaluateList);

    void onSuccessGetHotelDetail(DetailGoods info);
    void onSuccessGetStoresImpleinfo(ShopDetail info);
}
