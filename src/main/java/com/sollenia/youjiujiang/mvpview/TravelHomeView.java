/*
 * Extends View with a TravelHome result and an error string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.TravelHome;

public interface TravelHomeView extends View {
    void onError(String err);

    void onSuccessGetTravelHome(TravelHome travelHome);
}
