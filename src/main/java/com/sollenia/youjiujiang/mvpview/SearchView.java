/*
 * Extends View with a SmallGoodsList result and an error string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.SmallGoodsList;

public interface SearchView extends View {
    void onSuccessGetSmallGoodList(SmallGoodsList info);
    void onError(String err);
}
