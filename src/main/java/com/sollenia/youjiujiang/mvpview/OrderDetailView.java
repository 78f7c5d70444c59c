/*
 * Extends View with result methods for OrderDetail, GoodsEvaluateDetail and ShouHouDetail, two
 * CommonResult outcomes and an error string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.GoodsEvaluateDetail;
import com.sollenia.youjiujiang.beans.OrderDetail;
import com.sollenia.youjiujiang.beans.ShouHouDetail;

public interface OrderDetailView extends View {

    void onSuccessGetOrderDetail(OrderDetail info);
    void onSuccessGetGoodsEvaluateDetail(GoodsEvaluateDetail info);
    void onSuccessGetShouHouDetail(ShouHouDetail info);
    /**
     * onSuccessAffirmOrder and onSuccessCancelOrder both carry CommonResult; the implementer
     * distinguishes them only by which method runs.
     */
    void onSuccessAffirmOrder(CommonResult info);
    void onSuccessCancelOrder(CommonResult info);
    void onError(String err);
}
