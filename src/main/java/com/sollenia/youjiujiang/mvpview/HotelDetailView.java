/*
 * Declares the callbacks a hotel detail page implements: one success method per request, each with
 * its parsed bean, plus one error method that takes a message.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.HomeArticle;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.RoomList;
import com.sollenia.youjiujiang.beans.ShopDetail;
import com.sollenia.youjiujiang.beans.ShopEvaluateList;

/**
 * Callbacks for a hotel detail page: store, hotel, rooms, evaluations, articles, collect and
 * login status.
 */
public interface HotelDetailView extends View {
    /**
     * Evaluations arrive as ShopEvaluateList, a different bean from the EvaluateList of the goods
     * pages.
     */
    void onSuccessGetEvaluate(ShopEvaluateList shopEvaluateList);
    void onError(String err);
    void onSuccessGetStoreDetail(ShopDetail shopDetail);
    /**
     * The hotel detail reuses the DetailGoods bean of the goods and article pages.
     */
    void onSuccessGetHotelDetail(DetailGoods detailGoods);
    void onSuccessSetStoreCollect(CommonResult commonResult);
    void onSuccessLoginStatus(LoginStatus loginStatus);
    void onSuccessGetHomeArticle(HomeArticle homeArticle);
    void onSuccessGetRoomList(RoomList roomList);
}
