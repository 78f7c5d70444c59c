package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.NearByStoreList;

/**
 * Callbacks for the nearby hotel list.
 */
public interface HotelListView extends View {
    /**
     * The nearby hotel list comes as a NearByStoreList.
     */
    void onSuccessGetNearByStoreList(NearByStoreList nearByStoreList);
    void onError(String err);
}
