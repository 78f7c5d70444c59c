package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.DetailGoods;

/**
 * Callbacks for a home article: detail, collect and collect state.
 */
public interface HomeArticleView extends View {
    void onSuccessDoCollect(CommonResult commonResult);
    void onError(String err);
    /**
     * The collect-state query answers with a CommonResult, the same bean as the collect action.
     */
    void onSuccessIfCollect(CommonResult commonResult);
    void onSuccessGetArticleDetail(DetailGoods detailGoods);
}
