/*
 * Extends View; results arrive as Order, WuLiu or CommonResult, errors as a string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Order;
import com.sollenia.youjiujiang.beans.WuLiu;

public interface OrderListView extends View {
    void onGetOrderList(Order order);
    /**
     * Cancel and affirm both deliver CommonResult, so their handling depends on the method, not
     * the type.
     */
    void onSuccessCancelOrder(CommonResult result);
    void onSuccessAffirmOrder(CommonResult result);
    void onSuccessGetExpress(WuLiu wuLiu);

    void onError(String err);
}
