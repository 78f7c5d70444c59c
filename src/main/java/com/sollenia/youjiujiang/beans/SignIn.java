package com.sollenia.youjiujiang.beans;

/**
 * Answer to the member's daily sign-in (member.ashx?action=signin): status above 0 when it
 * succeeded, and the message to show either way.
 */
public class SignIn {

    /**
     * Above 0 means signed in. 0, which is also the value when the field is absent, counts as
     * failure.
     */
    private int status;
    private String returnMsg;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
