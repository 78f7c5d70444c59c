/*
 * Declares the callbacks for a goods evaluation screen: the list, one evaluation's detail, and a
 * single error method that takes a message.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.GoodsEvaluateDetail;
import com.sollenia.youjiujiang.beans.GoodsEvaluateList;

/**
 * Callbacks for goods evaluations: list and detail.
 */
public interface GoodsEvaluateView extends View {
    void onSuccessGetGoodsEvaluateList(GoodsEvaluateList goodsEvaluateList);
    void onError(String err);
    void onSuccessGetGoodsEvaluateDetail(GoodsEvaluateDetail goodsEvaluateDetail);
}
