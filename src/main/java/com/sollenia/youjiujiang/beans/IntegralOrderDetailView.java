/*
 * Callbacks a View implementer receives: an IntegerOrderDetail, a CommonResult, or an error text.
 */
package com.sollenia.youjiujiang.beans;

import com.sollenia.youjiujiang.mvpview.View;

public interface IntegralOrderDetailView extends View {

	void onSuccessGetIntegralOrderDetail(IntegerOrderDetail orderDetail);

	void onSuccessAffirmOrder(CommonResult result);

	void onError(String message);

}
