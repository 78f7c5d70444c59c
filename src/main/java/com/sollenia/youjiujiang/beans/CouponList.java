/*
 * Holds a list of coupons read from a reply: a status code plus one ListBean per coupon, with its
 * id, title, type, amount, expiry text and store name. There are only getters, so the fields are
 * set by reflection, and a list missing from the reply stays null.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Coupons that can be obtained (for a store or a route).
 */
public class CouponList {

    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One coupon.
     */
    public static class ListBean {

        private int aid;
        private String Atitle;
        private String couponType;
        /**
         * Qmoney and aoverTime are Strings, so any arithmetic or date comparison on them needs
         * parsing first.
         */
        private String Qmoney;
        private String aoverTime;
        private String StoreName;

        public int getAid() {
            return aid;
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

        public String getAoverTime() {
            return aoverTime;
        }

        public String getStoreName() {
            return StoreName;
        }
    }
}
