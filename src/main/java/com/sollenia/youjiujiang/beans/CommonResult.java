package com.sollenia.youjiujiang.beans;

/**
 * Generic reply of a write request: status and message, plus the order number and
 * payment id after an order is submitted, the picture code (config txyzm) and an uploaded
 * image's path (upload.ashx?action=images).
 */
public class CommonResult {

    private int status;
    private String returnMsg;
    /**
     * Replies without these keys leave null and 0. A paymentId of 0 is neither 4 nor 5.
     */
    private String orderNumber;
    /** 4 = Alipay, 5 = WeChat Pay. */
    private int paymentId;
    /** New like count after a like. */
    private int conUp;
    /** The picture code to show on the login screen (txyzm). */
    private String picCode;
    /** The server path of an uploaded image. */
    private String path;

    /**
     * An absent status reads as 0.
     */
    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public int getConUp() {
        return conUp;
    }

    public String getPicCode() {
        return picCode;
    }

    public String getPath() {
        return path;
    }
}
