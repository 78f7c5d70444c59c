/*
 * Extends View; an implementer receives CommonResult, LoginStatus, ShareContent or an error
 * message, each through its own method.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.ShareContent;

public interface TongYongView extends View {

    void onError(String err);

    void onSuccessDoCommentAdd(CommonResult info);
    void onSuccessLoginStatus(LoginStatus loginStatus);
    void onSuccessGetShareContent(ShareContent shareContent);
}
