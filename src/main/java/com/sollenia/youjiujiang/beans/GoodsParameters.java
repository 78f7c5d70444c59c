package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Reply of shop.ashx?action=shopdata: the goods item's specs (hh) with their prices, and collection 1 when the member
 * keeps the item as a favourite.
 */
public class GoodsParameters {

    private int status;
    private String returnMsg;
    /**
     * Test for 1. An absent key reads as 0.
     */
    private int collection;
    /**
     * This is null, not empty, when the item has no specs.
     */
    private List<ShopAttributeBean> shop_attribute;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public int getCollection() {
        return collection;
    }

    public List<ShopAttributeBean> getShop_attribute() {
        return shop_attribute;
    }

    /**
     * One spec.
     */
    public static class ShopAttributeBean {
        private String hh;
        private String shop_attribute_name;
        /**
         * Both prices are strings, so parse them before arithmetic, because an empty value throws.
         */
        private String shop_attribute_price;
        private String shop_attribute_price2;

        public String getHh() {
            return hh;
        }

        public String getShop_attribute_name() {
            return shop_attribute_name;
        }

        public String getShop_attribute_price() {
            return shop_attribute_price;
        }

        public String getShop_attribute_price2() {
            return shop_attribute_price2;
        }
    }
}
