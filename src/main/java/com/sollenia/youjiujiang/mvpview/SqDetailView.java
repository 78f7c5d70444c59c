/*
 * Extends View with result methods for ClassList, GoodsList, NearByStoreList, QvkanKan and
 * DetailGoods replies, and onError carrying a message string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.ClassList;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.beans.NearByStoreList;
import com.sollenia.youjiujiang.beans.QvkanKan;

public interface SqDetailView extends View {
    void onSuccessGetClassList(ClassList classList);
    void onSuccessGetGoodList(GoodsList goodsList);
    void onSuccessGetNearByStoreList(NearByStoreList nearByStoreList);
    void onSuccessGetQvkanKan(QvkanKan qvkanKan);
    /**
     * Unlike its neighbours this name has no "Get"; it still receives a DetailGoods value like the
     * others receive their types.
     */
    void onSuccessGoodsDetail(DetailGoods detailGoods);

    void onError(String err);
}
