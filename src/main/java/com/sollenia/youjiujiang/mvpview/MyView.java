/*
 * Extends View; an implementer receives UserInfo, SignIn or an error message.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.SignIn;
import com.sollenia.youjiujiang.beans.UserInfo;

public interface MyView extends View {
    void onSuccessUserInfo(UserInfo userInfo);
    void onError(String err);
    void onSuccessDoSignIn(SignIn info);
}
