package com.sollenia.youjiujiang.beans;

/**
 * Order detail (order.ashx?action=ordercontent).
 */
public class OrderDetail {

    /**
     * One goods line of the order. CartZK is the discount in hundredths (85 = 85%); CartRefund 1
     * means a refund may be asked for, afterSalesStatus 0 means no after-sale yet; CommodityMode 1
     * counts nights.
     */
    public static class OrderGoodsListBean {

        private String CartImg;
        private String CommodityName;
        private int CommodityNumber;
        private String CommodityProperty;
        private double CommodityXPrice;
        private int CommodityMode;
        private int CartZK;
        private int CartRefund;
        private int afterSalesStatus;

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
