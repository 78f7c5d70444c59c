/*
 * Holds a coupon's detail reply: status and message, then title, type, amount, description and end
 * time. All of these but status are text and can only be read.
 */
package com.sollenia.youjiujiang.beans;

/**
 * Reply of content.ashx?action=couponview (detail of a coupon).
 */
public class CouponDeail {

    private int status;
    private String returnMsg;
    private String Atitle;
    private String couponType;
    /**
     * The amount is a string, so any arithmetic on it needs parsing first.
     */
    private String Qmoney;
    private String Adescript;
    private String aoverTime;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getAtitle() {
        return Atitle;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getQmoney() {
        return Qmoney;
    }

    public String getAdescript() {
        return Adescript;
    }

    public String getAoverTime() {
        return aoverTime;
    }
}
