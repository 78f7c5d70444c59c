/*
 * Extends View; an implementer gets SearchLable, ShangQuanList or an error message through
 * separate methods.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.SearchLable;
import com.sollenia.youjiujiang.beans.ShangQuanList;

public interface ShangquanView extends View {
    void onSuccessGetSearchLable(SearchLable searchLable);
    void onSuccessGetShangQuanlist(ShangQuanList shangQuanList);

    void onError(String err);
}
