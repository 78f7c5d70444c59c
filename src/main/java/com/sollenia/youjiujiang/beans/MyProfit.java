/*
 * Holds a status code, a message of any type, an error code, a count and a list of ListBean rows.
 * Each row has commodity name, quantity, property and image, an order date, member name, face
 * image and registration time, a bonus string and a bonus status int. Every field goes through
 * unchecked getters and setters, and toString on the outer object prints the list by calling each
 * row's toString.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

public class MyProfit {

    private int status;
    private Object returnMsg;
    /**
     * errcode sits beside status as a second int; this class sets no relation between them, and
     * both read 0 when unset.
     */
    private int errcode;
    private int count;
    /**
     * Null until setList is called; getList returns the same list object, so the caller and this
     * holder see each other's changes, and callers must check for null before iterating.
     */
    private List<ListBean> list;

    @Override
    public String toString() {
        return "MyProfit{" +
                "status=" + status +
                ", returnMsg=" + returnMsg +
                ", errcode=" + errcode +
                ", count=" + count +
                ", list=" + list +
                '}';
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(Object returnMsg) {
        this.returnMsg = returnMsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String CommodityName;
        /**
         * Int, so a missing quantity reads 0; no check keeps it positive.
         */
        private int CommodityNumber;
        private String CommodityProperty;
        private String CommodityImg;
        private String orderDate;
        private String memberName;
        private String memberFace;
        private String memberRegTime;
        /**
         * The bonus is kept as a String, so its text is stored as received and any arithmetic
         * needs parsing first.
         */
        private String shop_bonus;
        private int bonusStatus;

        @Override
        public String toString() {
            // The bonus is labelled shop_bonus1 in this text, not shop_bonus, so searching logs by
            // the field name will miss it; a row with only bonusStatus set to 1 ends
            // shop_bonus1='null', bonusStatus=1}.
            return "ListBean{" +
                    "CommodityName='" + CommodityName + '\'' +
                    ", CommodityNumber=" + CommodityNumber +
                    ", CommodityProperty='" + CommodityProperty + '\'' +
                    ", CommodityImg='" + CommodityImg + '\'' +
                    ", orderDate='" + orderDate + '\'' +
                    ", memberName='" + memberName + '\'' +
                    ", memberFace='" + memberFace + '\'' +
                    ", memberRegTime='" + memberRegTime + '\'' +
                    ", shop_bonus1='" + shop_bonus + '\'' +
                    ", bonusStatus=" + bonusStatus +
                    '}';
        }

        public String getCommodityName() {
            return CommodityName;
        }

        public void setCommodityName(String commodityName) {
            CommodityName = commodityName;
        }

        public int getCommodityNumber() {
            return CommodityNumber;
        }

        public void setCommodityNumber(int commodityNumber) {
            CommodityNumber = commodityNumber;
        }

        public String getCommodityProperty() {
            return CommodityProperty;
        }

        public void setCommodityProperty(String commodityProperty) {
            CommodityProperty = commodityProperty;
        }

        public String getCommodityImg() {
            return CommodityImg;
        }

        public void setCommodityImg(String commodityImg) {
            CommodityImg = commodityImg;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberFace() {
            return memberFace;
        }

        public void setMemberFace(String memberFace) {
            this.memberFace = memberFace;
        }

        public String getMemberRegTime() {
            return memberRegTime;
        }

        public void setMemberRegTime(String memberRegTime) {
            this.memberRegTime = memberRegTime;
        }

        public String getShop_bonus() {
            return shop_bonus;
        }

        public void setShop_bonus(String shop_bonus) {
            this.shop_bonus = shop_bonus;
        }

        public int getBonusStatus() {
            return bonusStatus;
        }

        public void setBonusStatus(int bonusStatus) {
            this.bonusStatus = bonusStatus;
        }
    }
}
