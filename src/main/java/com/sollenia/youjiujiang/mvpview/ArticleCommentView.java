package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.AnswerList;
import com.sollenia.youjiujiang.beans.CommonResult;

/**
 * Callbacks for an article's comment list and likes.
 */
public interface ArticleCommentView extends View {
    void onSuccessGetCommentList(AnswerList answerList);
    void onError(String err);
    /**
     * The like result comes as a CommonResult, apart from the comment list.
     */
    void onSuccessDoSupport(CommonResult commonResult);
}
