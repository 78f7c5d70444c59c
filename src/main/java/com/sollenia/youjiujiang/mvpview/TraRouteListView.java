/*
 * Extends View with RouteShaixuan and GoodsList result methods and an error callback.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.beans.RouteShaixuan;

public interface TraRouteListView extends View {
    void onSuccessGetRouteSearch(RouteShaixuan info);
    void onSuccessGetContentList(GoodsList info);
    void onError(String err);
}
