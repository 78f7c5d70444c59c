package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;

/**
 * Callbacks for writing a store review.
 */
public interface GoEvaluateView extends View {
    /**
     * DestributionPredenter's sibling GoEvaluatePredenter reports both store reviews and goods
     * evaluations here.
     */
    void onSuccessCommitShopEvaluate(CommonResult commonResult);
    void onError(String err);
}
