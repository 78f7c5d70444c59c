package com.sollenia.youjiujiang.beans;

/**
 * The member's info (member.ashx?action=home). A status of 0 or less means nobody is logged in;
 * returnMsg then says why.
 */
public class UserInfo {

    /**
     * A reply without status reads as 0, which counts as nobody logged in.
     */
    private int status;
    private String returnMsg;
    private String memberName;
    /** Server-relative path of the avatar. */
    private String memberFace;
    private String memberPhone;
    /** Points balance. */
    private int memberIntegral;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberFace() {
        return memberFace;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public int getMemberIntegral() {
        return memberIntegral;
    }
}
