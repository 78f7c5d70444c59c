/*
 * Extends View with an AnswerList result, a CommonResult result and an error-string callback.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.AnswerList;
import com.sollenia.youjiujiang.beans.CommonResult;

public interface QuestionAndAnswerView extends View {
    void onSuccessGetCommentList(AnswerList answerList);
    void onSuccessCommitComment(CommonResult info);
    void onError(String err);
}
