/*
 * Extends View with one CommonResult callback and an error-string callback.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;

public interface SettingView extends View {
    void onSuccessDoLoginOut(CommonResult info);
    void onError(String err);
}
