/*
 * Extends View with ScenicDetail and SmallGoodsList result methods and onError, matching the
 * signatures of three ScenicDetailView methods.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.ScenicDetail;
import com.sollenia.youjiujiang.beans.SmallGoodsList;

public interface YjwfView extends View {
    void onSuccessGetScenicDetail(ScenicDetail info);
    void onSuccessGetSmallGoodsList(SmallGoodsList info);
    void onError(String err);
}
