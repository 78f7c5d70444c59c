package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CodeGoodsList;
import com.sollenia.youjiujiang.beans.CodeInfo;
import com.sollenia.youjiujiang.beans.CommonResult;

/**
 * Callbacks for the promotion (推广) page: code info, picture code, share key, sales
 * qualification, bonus phone code and the two goods lists.
 */
public interface DestributionView extends View {
    void onSuccessGetCodeInfo(CodeInfo codeInfo);
    void onSuccessGetPicCode(CommonResult commonResult);
    void onSuccessGetShareKey(CommonResult commonResult);
    void onSuccessAddSalesQua(CommonResult commonResult);
    void onSuccessGetBonusPhoneCode(CommonResult commonResult);
    /**
     * Both activity lists share the CodeGoodsList bean. Only the callback tells which list
     * arrived: the running list here, the member's list on the next line.
     */
    void onSuccessGetCodeGoodsList(CodeGoodsList codeGoodsList);
    void onSuccessGetCanyuGoodsList(CodeGoodsList codeGoodsList);
    void onError(String err);
}
