/*
 * Holds a status code, a message of any type, two ints and one nested ShopAttributeBean with
 * prices, start and end times, a maximum purchase count and a stock count. Values are stored as
 * given through unchecked setters. Prices and times are Strings, so no numeric or date parsing
 * happens here. toString on the outer object embeds the nested bean's own toString output.
 */
package com.sollenia.youjiujiang.beans;

public class IntegerCanshu {

    private int status;
    private Object returnMsg;
    /**
     * Null until setShop_attribute is called; getShop_attribute then returns null, and toString
     * prints shop_attribute=null.
     */
    private ShopAttributeBean shop_attribute;
    private int collection;
    private int shop_type;

    @Override
    public String toString() {
        return "IntegerCanshu{" +
                "status=" + status +
                ", returnMsg=" + returnMsg +
                ", shop_attribute=" + shop_attribute +
                ", collection=" + collection +
                ", shop_type=" + shop_type +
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

    public ShopAttributeBean getShop_attribute() {
        return shop_attribute;
    }

    public void setShop_attribute(ShopAttributeBean shop_attribute) {
        this.shop_attribute = shop_attribute;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public int getShop_type() {
        return shop_type;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    /**
     * Static nested, so it can be built without an outer instance and assigned to any
     * IntegerCanshu.
     */
    public static class ShopAttributeBean {

        /**
         * Has a getter but no setter in this class, and toString leaves it out, so its value never
         * appears in the printed text.
         */
        private String hh;
        private String shop_attribute_price;
        private String shop_attribute_price2;
        private String shop_attribute_startTime;
        private String shop_attribute_overTime;
        /**
         * Two ints with no bounds or relation checked here; negative values, or a max_buy larger
         * than stock, are stored as given.
         */
        private int shop_attribute_max_buy;
        private int shop_attribute_stock;

        @Override
        public String toString() {
            // Example: with only the price set to "10", output starts
            // ShopAttributeBean{shop_attribute_price='10', shop_attribute_price2='null', and both
            // int fields print 0.
            return "ShopAttributeBean{" +
                    "shop_attribute_price='" + shop_attribute_price + '\'' +
                    ", shop_attribute_price2='" + shop_attribute_price2 + '\'' +
                    ", shop_attribute_startTime='" + shop_attribute_startTime + '\'' +
                    ", shop_attribute_overTime='" + shop_attribute_overTime + '\'' +
                    ", shop_attribute_max_buy=" + shop_attribute_max_buy +
                    ", shop_attribute_stock=" + shop_attribute_stock +
                    '}';
        }

        public String getHh() {
            return hh;
        }

        public String getShop_attribute_price() {
            return shop_attribute_price;
        }

        public void setShop_attribute_price(String shop_attribute_price) {
            this.shop_attribute_price = shop_attribute_price;
        }

        public String getShop_attribute_price2() {
            return shop_attribute_price2;
        }

        public void setShop_attribute_price2(String shop_attribute_price2) {
            this.shop_attribute_price2 = shop_attribute_price2;
        }

        public String getShop_attribute_startTime() {
            return shop_attribute_startTime;
        }

        public void setShop_attribute_startTime(String shop_attribute_startTime) {
            this.shop_attribute_startTime = shop_attribute_startTime;
        }

        public String getShop_attribute_overTime() {
            return shop_attribute_overTime;
        }

        public void setShop_attribute_overTime(String shop_attribute_overTime) {
            this.shop_attribute_overTime = shop_attribute_overTime;
        }

        public int getShop_attribute_max_buy() {
            return shop_attribute_max_buy;
        }

        public void setShop_attribute_max_buy(int shop_attribute_max_buy) {
            this.shop_attribute_max_buy = shop_attribute_max_buy;
        }

        public int getShop_attribute_stock() {
            return shop_attribute_stock;
        }

        public void setShop_attribute_stock(int shop_attribute_stock) {
            this.shop_attribute_stock = shop_attribute_stock;
        }
    }
}
