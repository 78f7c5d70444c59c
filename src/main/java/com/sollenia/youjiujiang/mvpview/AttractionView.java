package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.AttractionHome;
import com.sollenia.youjiujiang.beans.SmallGoodsList;

/**
 * Callbacks for the attraction home page and its scenic list.
 */
public interface AttractionView extends View {
    /**
     * The scenic list uses the SmallGoodsList bean, as the goods detail's related goods do.
     */
    void onSuccessGetScenicList(SmallGoodsList smallGoodsList);
    void onError(String err);
    void onSuccessGetAttractionHomeData(AttractionHome attractionHome);
}
