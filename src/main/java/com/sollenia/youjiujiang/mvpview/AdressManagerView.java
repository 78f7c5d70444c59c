package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.Address;
import com.sollenia.youjiujiang.beans.CommonResult;

/**
 * Callbacks for the address book: list, delete, set default and edit.
 */
public interface AdressManagerView extends View {
    /**
     * onSuccess carries the address list. The delete, default and edit actions each answer with a
     * CommonResult.
     */
    void onSuccess(Address address);
    void onError(String err);
    void onSuccessDeleteAddress(CommonResult commonResult);
    void onSuccessSetDefaultAddress(CommonResult commonResult);
    void onSuccessDoEditAddress(CommonResult commonResult);
}
