/*
 * Declares the callbacks for a message screen: the list on plain onSuccess, deletion, notices, and
 * one error method that takes a message.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Message;
import com.sollenia.youjiujiang.beans.Notice;

/**
 * Callbacks for messages: list, delete and notices.
 */
public interface MessageView extends View {
    void onSuccess(Message message);
    void onError(String err);
    void onSuccessDoSmsDelete(CommonResult commonResult);
    void onSuccessNotice(Notice notice);
}
