/*
 * Read-only holder of the values a WeChat Pay request needs for one order. partnerid is read as a
 * long and the rest as text, so a caller that needs text must convert it.
 */
package com.sollenia.youjiujiang.beans;

/**
 * WeChat Pay parameters of an order (shop.ashx?action=weixinapppay), put into a PayReq.
 */
public class WechatPay {

    private int status;
    private String appid;
    private long partnerid;
    private String prepayid;
    private String nonceStr;
    private String timeStamp;
    private String paySign;

    public int getStatus() {
        return status;
    }

    public String getAppid() {
        return appid;
    }

    public long getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
