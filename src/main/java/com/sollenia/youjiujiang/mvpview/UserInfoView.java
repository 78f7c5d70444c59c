/*
 * Extends View; UserInfo arrives on its own method and two CommonResult outcomes on separate ones.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.UserInfo;

public interface UserInfoView extends View {
    void onSuccessUserInfo(UserInfo userInfo);
    void onError(String err);
    /**
     * Head image and user info changes both report CommonResult, distinguished only by method.
     */
    void onSuccessModifyHeadImg(CommonResult info);
    void onSuccessModifyUserInfo(CommonResult info);
}
