/*
 * Extends View with callbacks for NearByStoreList, SmallShaixun and Shaixuan results and an error
 * string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.NearByStoreList;
import com.sollenia.youjiujiang.beans.Shaixuan;
import com.sollenia.youjiujiang.beans.SmallShaixun;

public interface ShopListView extends View {

    void onSuccessGetNearByStoreList(NearByStoreList nearByStoreList);

    /**
     * Carries the same NearByStoreList type as onSuccessGetNearByStoreList; only the method name
     * separates the two deliveries.
     */
    void onSuccessGetNearByStoreListmap(NearByStoreList nearByStoreList);

    void onSuccessGetSmallShaiXuan(SmallShaixun smallShaixun);

    void onSuccessGetShaiXuan(Shaixuan shaixuan);

    void onError(String err);

}
