/*
 * Declares the callbacks a goods detail page implements: fifteen success methods, each carrying
 * the bean of one request, and one error method that takes a message string. This is the widest
 * view contract among these files.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.AnswerList;
import com.sollenia.youjiujiang.beans.BuyMember;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.EvaluateList;
import com.sollenia.youjiujiang.beans.GoodsParameters;
import com.sollenia.youjiujiang.beans.IntegerCanshu;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.PiceInfo;
import com.sollenia.youjiujiang.beans.Result;
import com.sollenia.youjiujiang.beans.SeckillCanSHu;
import com.sollenia.youjiujiang.beans.ShopCarGoods;
import com.sollenia.youjiujiang.beans.SmallGoodsList;
import com.sollenia.youjiujiang.beans.StoresImpleinfo;

/**
 * Callbacks for a goods detail page: detail, parameters, cart, collect, store, seckill and
 * integral settings, evaluations, comments, buyers, price, share key and related goods.
 */
public interface GoodsDetailView extends View {
    void onSuccessGoodsDetail(DetailGoods detailGoods);
    void onError(String err);
    /**
     * Plain onSuccess carries the goods parameters, not the detail; the detail arrives on
     * onSuccessGoodsDetail.
     */
    void onSuccess(GoodsParameters goodsParameters);
    /**
     * Adding to the cart answers with Result rather than the CommonResult used by the collect and
     * share-key callbacks.
     */
    void onSuccessAddShopCar(Result result);
    void onSuccessSetCollect(CommonResult commonResult);
    void onSuccessLoginStatus(LoginStatus loginStatus);
    void onSuccessGetShopCarGoods(ShopCarGoods shopCarGoods);
    void onSuccessGetStoresImpleinfo(StoresImpleinfo storesImpleinfo);
    void onSuccessGetSeckillCanshu(SeckillCanSHu seckillCanSHu);
    void onSuccessGetIntegerCanshu(IntegerCanshu integerCanshu);
    /**
     * Goods evaluations and comments arrive on separate callbacks with their own beans,
     * EvaluateList and AnswerList.
     */
    void onSuccessGetGoodsEvaluate(EvaluateList evaluateList);
    void onSuccessGetCommentList(AnswerList answerList);
    void onSuccessGetShopBuyer(BuyMember buyMember);
    void onSuccessGetPiceInfo(PiceInfo piceInfo);
    void onSuccessGetShareKey(CommonResult commonResult);
    void onSuccessGetSmallGoodsList(SmallGoodsList smallGoodsList);
}
