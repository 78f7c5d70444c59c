/*
 * Extends View; an implementer receives UserInfo, a CommonResult from onSuccessDoResetSafepwd, or
 * an error message.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.UserInfo;

public interface SafeCodeView extends View {
    void onSuccessGetUserInfo(UserInfo userInfo);
    void  onSuccessDoResetSafepwd(CommonResult info);
    void onError(String err);
}
