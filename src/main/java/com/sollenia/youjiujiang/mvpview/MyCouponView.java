/*
 * Extends View so an implementer gets a MyCouponList result or an error string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.MyCouponList;

public interface MyCouponView extends View {
    void onError(String err);

    void onSuccessGetMyCouponList(MyCouponList myCouponList);
}
