package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Order;

/**
 * Callbacks for the points-order list and confirming an order.
 */
public interface IntegralOrderListView extends View {
    /**
     * The points-order list uses the Order bean. Confirming an order answers with a CommonResult.
     */
    void onSuccessGetIntegralOrderList(Order order);
    void onError(String err);
    void onSuccessAffirmOrder(CommonResult commonResult);
}
