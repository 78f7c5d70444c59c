/*
 * Holds the address-book reply: status, message and count, plus the member's delivery addresses.
 * Each address is a nested bean with contact name and phone, region parts, addressXX and a default
 * flag. Both classes expose getters only, so their values come in when the object is built and are
 * never changed afterwards.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Reply of the address-book request (member.ashx?action=address).
 */
public class Address {

    private int status;
    private String returnMsg;
    private int count;
    /**
     * getDeliveryAddressList returns this reference as stored, so it is null when the reply set no
     * list.
     */
    private List<DeliveryAddressListBean> deliveryAddressList;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public int getCount() {
        return count;
    }

    public List<DeliveryAddressListBean> getDeliveryAddressList() {
        return deliveryAddressList;
    }

    /**
     * One delivery address of the member.
     */
    public static class DeliveryAddressListBean {

        private int addresslId;
        private String addressName;
        private String addressPhone;
        /**
         * Province, city and area are kept as separate strings, so joining them for display is
         * left to the caller.
         */
        private String addressProvince;
        private String addressCity;
        private String addressArea;
        private String addressXX;
        /** True for the member's default address. */
        private boolean addressDefault;

        public int getAddresslId() {
            return addresslId;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getAddressPhone() {
            return addressPhone;
        }

        public String getAddressProvince() {
            return addressProvince;
        }

        public String getAddressCity() {
            return addressCity;
        }

        public String getAddressArea() {
            return addressArea;
        }

        public String getAddressXX() {
            return addressXX;
        }

        public boolean isAddressDefault() {
            return addressDefault;
        }
    }
}
