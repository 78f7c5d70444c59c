/*
 * Holds one after-sale case as flat read-only values: goods name, the way and status as display
 * text, date, count, reason, images, contact name and phone, and receipt address. The way arrives
 * here already as text in repairsTypeName, not as the 0, 1 or 2 code, so nothing in this class
 * maps the code.
 */
package com.sollenia.youjiujiang.beans;

/**
 * After-sale detail (aftersale.ashx?action=info): a goods line's case, its way (repairsType 0 退货退款, 1 换货, 2 维修), count, reason, photo, contact and address.
 */
public class ShouHouDetail {

    private int status;
    private String returnMsg;
    private String CommodityName;
    private String repairsTypeName;
    private String repairsStatusName;
    private String repairsDate;
    /**
     * The number of items the case covers; when unset it reads 0.
     */
    private int repairsNumber;
    private String repairsContent;
    private String repairsImages;
    private String repairsName;
    private String repairsPhone;
    private String Receiptaddress;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getCommodityName() {
        return CommodityName;
    }

    public String getRepairsTypeName() {
        return repairsTypeName;
    }

    public String getRepairsStatusName() {
        return repairsStatusName;
    }

    public String getRepairsDate() {
        return repairsDate;
    }

    public int getRepairsNumber() {
        return repairsNumber;
    }

    public String getRepairsContent() {
        return repairsContent;
    }

    public String getRepairsImages() {
        return repairsImages;
    }

    public String getRepairsName() {
        return repairsName;
    }

    public String getRepairsPhone() {
        return repairsPhone;
    }

    public String getReceiptaddress() {
        return Receiptaddress;
    }
}
