package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.TravelUser;

/**
 * Callbacks for the frequent-traveller list: load, delete and edit.
 */
public interface CommonTravelView extends View {
    void onSuccessGetTravelList(TravelUser travelUser);
    void onError(String err);
    /**
     * Delete and edit each answer with a CommonResult on their own callback.
     */
    void onSuccessDeleteTravel(CommonResult commonResult);
    void onSuccessDoEditTravel(CommonResult commonResult);
}
