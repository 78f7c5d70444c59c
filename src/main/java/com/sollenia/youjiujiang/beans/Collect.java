/*
 * Holds the favourite stores reply: status, message, count and a list of stores. Each store has
 * its id, name, picture, address, label, star value, comment count and coupon text, all read-only.
 * The choosed flag is the one mutable field, set through setChoosed while the list is edited.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * The member's favourite stores.
 */
public class Collect {

    private int status;
    private String returnMsg;
    private int count;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One favourite store.
     */
    public static class ListBean {

        private int GsId;
        private String GsName;
        private String GsPic;
        private String GsAddress;
        private String GsLabel;
        private int GsStart;
        private int commentCount;
        /**
         * Held as a single string, not a list, so any splitting into coupons is left to the
         * caller.
         */
        private String couponList;
        /** Ticked in the list's edit mode on the phone; the server does not send it. */
        private boolean choosed;

        public int getGsId() {
            return GsId;
        }

        public String getGsName() {
            return GsName;
        }

        public String getGsPic() {
            return GsPic;
        }

        public String getGsAddress() {
            return GsAddress;
        }

        public String getGsLabel() {
            return GsLabel;
        }

        public int getGsStart() {
            return GsStart;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getCouponList() {
            return couponList;
        }

        public boolean isChoosed() {
            return choosed;
        }

        /**
         * The flag lives only in this object; a freshly loaded page starts with every entry false,
         * the field's default.
         */
        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
