/*
 * Extends View with an AnswerList result, two CommonResult callbacks and onError.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.AnswerList;
import com.sollenia.youjiujiang.beans.CommonResult;

public interface VideoEvaView extends View {
    void onSuccessGetCommentList(AnswerList info);
    /**
     * Shares CommonResult with onSuccessDoCommentAdd; the method, not the type, tells them apart.
     */
    void onSuccessDoSupport(CommonResult info);
    void onSuccessDoCommentAdd(CommonResult info);
    void onError(String err);
}
