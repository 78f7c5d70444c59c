package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.AppConfig;
import com.sollenia.youjiujiang.beans.LoginStatus;

/**
 * Callbacks for the main screen: login status and app config.
 */
public interface MainView extends View {
    /**
     * Login status and app config each have their own callback and bean.
     */
    void onSuccessLoginStatus(LoginStatus loginStatus);
    void onError(String err);
    void onSuccessGetAppConfig(AppConfig appConfig);
}
