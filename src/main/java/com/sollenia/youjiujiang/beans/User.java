package com.sollenia.youjiujiang.beans;

/**
 * Reply of a login (member.ashx login, otherlogin, tokenlogin): status, message, and the member id
 * and token kept for the next token login.
 */
public class User {

    private int status;
    private String returnMsg;
    private int memberId;
    /**
     * Null when the reply has no token, and memberId is then 0 if it is absent too. Neither value
     * is worth keeping in that case.
     */
    private String token;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getToken() {
        return token;
    }
}
