/*
 * Declares the callbacks an after-sale screen implements: one success method per request and a
 * single error method that takes a message.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.AddressOrderId;
import com.sollenia.youjiujiang.beans.AfterSale;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.ShouHouDetail;
import com.sollenia.youjiujiang.beans.UpFile;

/**
 * Callbacks for after-sale requests: submit, list, order address, file upload and detail.
 */
public interface ApplyAfterSaleView extends View {
    /**
     * Plain onSuccess carries the submit result as a CommonResult.
     */
    void onSuccess(CommonResult commonResult);
    void onError(String err);
    void onSuccessGetAfterSaleList(AfterSale afterSale);
    void onSuccessGetAddressOrderId(AddressOrderId addressOrderId);
    void onSuccessUpFile(UpFile upFile);
    void onSuccessGetShouHouDetail(ShouHouDetail shouHouDetail);
}
