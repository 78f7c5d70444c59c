/*
 * Extends View with typed result methods for LoveScenic, LoveArticle, LoveGoods, LiuLanJiLu,
 * Collect and CommonResult replies, plus onError carrying a message string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.Collect;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.LiuLanJiLu;
import com.sollenia.youjiujiang.beans.LoveArticle;
import com.sollenia.youjiujiang.beans.LoveGoods;
import com.sollenia.youjiujiang.beans.LoveScenic;

public interface MyAttentionView extends View {
    void onSuccessGetLoveScenicList(LoveScenic info);
    void onSuccessGetLoveArticleList(LoveArticle info);
    void onSuccessGetLoveGoodsList(LoveGoods info);
    /**
     * Takes the same LoveArticle type as onSuccessGetLoveArticleList, so an implementer must not
     * rely on the argument type to tell which list arrived.
     */
    void onSuccessGetLoveVideoList(LoveArticle info);
    void onSuccessSetCollect(CommonResult info);
    /**
     * Shares CommonResult with onSuccessSetCollect; the method called, not the payload type,
     * separates the two outcomes.
     */
    void onSuccessSetStoreCollect(CommonResult info);
    void onSuccessGetLIuLanJiluList(LiuLanJiLu info);
    void onSuccessAttention(Collect info);
    void onError(String err);
}
