/*
 * Extends View with result methods for ScenicDetail, SmallGoodsList, CommonResult and Result, plus
 * onError.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Result;
import com.sollenia.youjiujiang.beans.ScenicDetail;
import com.sollenia.youjiujiang.beans.SmallGoodsList;

public interface ScenicDetailView extends View {
    void onSuccessGetScenicDetail(ScenicDetail info);
    void onSuccessGetSmallGoodsList(SmallGoodsList info);
    void onSuccessSetCollect(CommonResult info);
    /**
     * Takes Result rather than the CommonResult used by onSuccessSetCollect, so the two replies
     * have distinct types.
     */
    void onSuccessAddShopCar(Result info);
    void onError(String err);
}
