package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;

/**
 * Callbacks for binding a phone number and fetching its SMS code.
 */
public interface BindPhoneView extends View {
    void onSuccessBindPhone(CommonResult commonResult);
    void onError(String err);
    /**
     * The SMS code request answers here, separately from the binding.
     */
    void onSuccessGetCode(CommonResult commonResult);
}
