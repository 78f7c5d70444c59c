package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.User;

/**
 * Callbacks for login: SMS and picture codes, password, third-party and automatic login, the install statistics.
 */
public interface LoginView extends View {
    void onSuccessGetLoginCode(CommonResult commonResult);
    void onError(String err);
    void onSuccessDoThirdLogin(User user);
    void onSuccessDoLogin(User user);
    void onSuccessDoAutoLogin(User user);
    void onSuccessGetPicCode(CommonResult commonResult);
    void onSuccessGetAppTongji(CommonResult commonResult);
}
