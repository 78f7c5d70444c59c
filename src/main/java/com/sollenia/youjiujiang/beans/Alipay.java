package com.sollenia.youjiujiang.beans;

/**
 * Reply of an Alipay payment request: paySign is the signed order string handed to the Alipay SDK.
 */
public class Alipay {

    private int status;
    /**
     * Null when the reply carries no paySign.
     */
    private String paySign;

    public int getStatus() {
        return status;
    }

    public String getPaySign() {
        return paySign;
    }
}
