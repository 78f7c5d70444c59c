package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.Destination;
import com.sollenia.youjiujiang.beans.GoodsList;

/**
 * Callbacks for the destination page and its content list.
 */
public interface DestinationView extends View {
    void onSuccessGetDestination(Destination destination);
    void onError(String err);
    /**
     * The content list arrives as a GoodsList, apart from the destination page data.
     */
    void onSuccessGetContentList(GoodsList goodsList);
}
