package com.sollenia.youjiujiang.beans;

/**
 * Reply of aftersale.ashx?action=orderaddress: the contact and address of an order, for its after-sale.
 */
public class AddressOrderId {

    private int status;
    private String returnMsg;
    private String addressName;
    private String addressPhone;
    /**
     * Only name, phone and addressXX come back here, not the province, city and area of Address.
     */
    private String addressXX;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public String getAddressXX() {
        return addressXX;
    }
}
