/*
 * Extends the empty View marker and declares one result method per reply type (MyArticle,
 * ArticleSet, CommonResult) plus onError for a message string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.ArticleSet;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.MyArticle;

public interface MyArticleView extends View {
    void onSuccessGetMyArticleList(MyArticle myArticle);

    void onSuccessDoUpFile(CommonResult info);

    /**
     * onSuccessDoUpFile and onSuccessDoUpFile1 both take CommonResult, so only the method called
     * tells the two results apart.
     */
    void onSuccessDoUpFile1(CommonResult info);

    void onSuccessGetArticleSet(ArticleSet info);

    void onSuccessDoAddArticle(CommonResult info);

    void onError(String err);
}
