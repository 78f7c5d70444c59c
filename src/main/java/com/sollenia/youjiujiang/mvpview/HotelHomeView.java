package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.AppLunbo;

/**
 * Callbacks for the hotel home slide.
 */
public interface HotelHomeView extends View {
    /**
     * onError receives message text. The slide data comes as AppLunbo.
     */
    void onSuccessGetAppSLide(AppLunbo appLunbo);
    void onError(String err);
}
