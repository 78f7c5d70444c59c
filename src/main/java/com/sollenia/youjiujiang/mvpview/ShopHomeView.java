/*
 * Extends View with a ShopCenter result and an error string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.ShopCenter;

public interface ShopHomeView extends View {

    void onError(String err);

    void onSuccessGetShopCenter(ShopCenter shopCenter);
}
