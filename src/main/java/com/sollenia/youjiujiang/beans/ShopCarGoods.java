/*
 * Models the cart reply as a status, a count and a list of cart lines. The count is a separate
 * field, so it need not equal the list's size. Nothing here totals prices or quantities.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Goods in the shopping cart (shop.ashx?action=shopcart): one line per commodity and spec.
 */
public class ShopCarGoods {

    private int status;
    private int count;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One cart line; kind is physical, virtual or points.
     */
    public static class ListBean {
        private String cartId;
        private String CommodityName;
        private String CommodityProperty;
        /**
         * Price is a string, unlike the doubles in OrderDetail, so totals need parsing: "12.50"
         * with number 2 gives 25.00.
         */
        private String commodityXPrice;
        private int number;
        private String kind;

        public String getCartId() {
            return cartId;
        }

        public String getCommodityName() {
            return CommodityName;
        }

        public String getCommodityProperty() {
            return CommodityProperty;
        }

        public String getCommodityXPrice() {
            return commodityXPrice;
        }

        public int getNumber() {
            return number;
        }

        public String getKind() {
            return kind;
        }
    }
}
