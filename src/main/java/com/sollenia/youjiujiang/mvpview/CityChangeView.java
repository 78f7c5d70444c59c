package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CityChange;

/**
 * Callbacks for the city list.
 */
public interface CityChangeView extends View {
    void onSuccessGetCityList(CityChange cityChange);
    /**
     * onError receives message text rather than the exception.
     */
    void onError(String err);
}
