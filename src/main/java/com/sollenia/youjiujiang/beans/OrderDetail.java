/*
 * Carries one order as read-only values: header fields (ids, number, status code with its display
 * name, date, freight and total) and a list of goods lines. Every member is a private field with a
 * getter and no setter or constructor, so values get in only by something writing the fields
 * directly. Unfilled numbers stay 0, and unfilled strings and the list stay null. Money is held as
 * double, so sums over it can pick up binary rounding.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Order detail (order.ashx?action=ordercontent).
 */
public class OrderDetail {

    private int status;
    private String returnMsg;
    private int ordersId;
    private String ordersNumber;
    /**
     * orderStatus is the numeric code and orderStatusName its text; the two are stored separately
     * and nothing here keeps them in step.
     */
    private int orderStatus;
    private String orderStatusName;
    private String orderDate;
    private String ordersZffs;
    private double orderFreight;
    private double orderAllTotalprice;
    private int ordersTypeId;
    /**
     * Null, not an empty list, when no goods lines were filled in, so callers must check before
     * looping.
     */
    private List<OrderGoodsListBean> OrderGoodsList;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public int getOrdersId() {
        return ordersId;
    }

    public String getOrdersNumber() {
        return ordersNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrdersZffs() {
        return ordersZffs;
    }

    public double getOrderFreight() {
        return orderFreight;
    }

    public double getOrderAllTotalprice() {
        return orderAllTotalprice;
    }

    public int getOrdersTypeId() {
        return ordersTypeId;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return OrderGoodsList;
    }

    /**
     * One goods line of the order. CartZK is the discount in hundredths (85 = 85%); CartRefund 1
     * means a refund may be asked for, afterSalesStatus 0 means no after-sale yet; CommodityMode 1
     * counts nights.
     */
    public static class OrderGoodsListBean {

        private int CartId;
        private int commodityId;
        private String CartImg;
        private String CommodityName;
        private int CommodityNumber;
        private String CommodityProperty;
        /**
         * Unit price as a double; this class never multiplies it by CommodityNumber or applies
         * CartZK.
         */
        private double CommodityXPrice;
        private int CommodityMode;
        /**
         * Stored as the raw integer: with CartZK 85 and CommodityXPrice 100.0, the discounted
         * price is 100.0 * 85 / 100 = 85.0, but that sum is left to the caller.
         */
        private int CartZK;
        private int CartRefund;
        private int afterSalesStatus;

        public int getCartId() {
            return CartId;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public String getCartImg() {
            return CartImg;
        }

        public String getCommodityName() {
            return CommodityName;
        }

        public int getCommodityNumber() {
            return CommodityNumber;
        }

        public String getCommodityProperty() {
            return CommodityProperty;
        }

        public double getCommodityXPrice() {
            return CommodityXPrice;
        }

        public int getCommodityMode() {
            return CommodityMode;
        }

        public int getCartZK() {
            return CartZK;
        }

        public int getCartRefund() {
            return CartRefund;
        }

        public int getAfterSalesStatus() {
            return afterSalesStatus;
        }
    }
}
