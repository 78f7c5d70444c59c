package com.sollenia.youjiujiang.beans;

/**
 * Flash-sale parameters of a goods item (shop.ashx?action=cxshopdata): its seckill spec (hh), price, end time and
 * buy limit, and collection 1 when the member keeps the item as a favourite.
 */
public class SeckillCanSHu {

    private int status;
    private String returnMsg;
    private int collection;
    /**
     * Underscored to match the reply's key; renaming it leaves the spec null.
     */
    private ShopAttributeBean shop_attribute;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public int getCollection() {
        return collection;
    }

    public ShopAttributeBean getShop_attribute() {
        return shop_attribute;
    }

    /**
     * The seckill spec.
     */
    public static class ShopAttributeBean {
        private String hh;
        /**
         * Both prices are text; parse them before comparing.
         */
        private String shop_attribute_price;
        private String shop_attribute_price2;
        /**
         * Text; parse it before comparing it with the clock.
         */
        private String shop_attribute_overTime;
        /**
         * A missing limit reads 0, which cannot be told apart from a limit of 0.
         */
        private int shop_attribute_max_buy;

        public String getHh() {
            return hh;
        }

        public String getShop_attribute_price() {
            return shop_attribute_price;
        }

        public String getShop_attribute_price2() {
            return shop_attribute_price2;
        }

        public String getShop_attribute_overTime() {
            return shop_attribute_overTime;
        }

        public int getShop_attribute_max_buy() {
            return shop_attribute_max_buy;
        }
    }
}
