package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.DaoLanDetail;

/**
 * Callbacks for the guide (导览) map detail.
 */
public interface DaoLanView extends View {
    /**
     * onSuccess carries the whole guide detail in one DaoLanDetail.
     */
    void onSuccess(DaoLanDetail daoLanDetail);
    void onError(String err);
}
