package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Checkout (settle) reply for a goods, points or ticket/virtual cart: the goods, buying rules and totals.
 */
public class CloaseAccount {

    private int status;
    private String returnMsg;
    private List<ShopListBean> shopList;
    private int shopBuyDays;
    /** 1 = cannot be used on the day of purchase. */
    private int shopBuyType;
    /** 1 = several travellers may be entered. */
    private int ordersHxFs;
    private int shopType;
    /**
     * Both totals are doubles, so sums can carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Round before showing or comparing them.
     */
    private double totalPrice;
    private double totalZongPrice;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public int getShopBuyDays() {
        return shopBuyDays;
    }

    public int getShopBuyType() {
        return shopBuyType;
    }

    public int getOrdersHxFs() {
        return ordersHxFs;
    }

    public int getShopType() {
        return shopType;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getTotalZongPrice() {
        return totalZongPrice;
    }

    /**
     * One goods line of the checkout.
     */
    public static class ShopListBean {

        private int commodityId;
        /**
         * CommodityName and CommodityProperty keep an upper-case first letter. The getters hide
         * this, but the field names must stay as they are.
         */
        private String CommodityName;
        private double commodityXPrice;
        /**
         * An absent number reads as 0.
         */
        private int number;
        private String CommodityProperty;

        public int getCommodityId() {
            return commodityId;
        }

        public String getCommodityName() {
            return CommodityName;
        }

        public double getCommodityXPrice() {
            return commodityXPrice;
        }

        public int getNumber() {
            return number;
        }

        public String getCommodityProperty() {
            return CommodityProperty;
        }
    }
}
