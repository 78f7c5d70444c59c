package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.EvaluateList;

/**
 * Callbacks for a content item's evaluation list.
 */
public interface ContentEvaluateView extends View {
    /**
     * This uses the same EvaluateList bean as the goods detail evaluations.
     */
    void onSuccessGetEvaluate(EvaluateList evaluateList);
    void onError(String err);
}
