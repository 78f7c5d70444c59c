package com.sollenia.youjiujiang.beans;

/**
 * Reply of bonus.ashx?action=bonus: the member's promotion code and its QR picture, the balance that can be
 * withdrawn and the payout account (paymentType 1 Alipay, 2 WeChat).
 */
public class CodeInfo {

    private int status;
    private String returnMsg;
    private String bonusCode;
    private String codeImg;
    /**
     * bonusMoney is a string, so parse it before comparing it with an amount to withdraw.
     */
    private String bonusMoney;
    /**
     * paymentType is a string, so compare it with "1" or "2", not with ints.
     */
    private String paymentType;
    private String paymentAccount;
    private String paymentName;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getBonusCode() {
        return bonusCode;
    }

    public String getCodeImg() {
        return codeImg;
    }

    public String getBonusMoney() {
        return bonusMoney;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public String getPaymentName() {
        return paymentName;
    }
}
