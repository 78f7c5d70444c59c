/*
 * Extends View with a GoodsList result and an error string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.GoodsList;

public interface SevKillView extends View {
    void onError(String err);

    void onSuccessGetContentList(GoodsList goodsList);
}
