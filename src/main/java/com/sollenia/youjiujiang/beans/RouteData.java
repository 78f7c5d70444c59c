/*
 * Holds a tree of plain values: a RouteData carries status, errcode, an untyped returnMsg and one
 * ContentBean. The ContentBean holds three ints and two lists, one of TripAttributeBean entries
 * and one of TripGroupBean entries, and each TripGroupBean holds its own list of ListBean entries.
 * All types are mutable holders whose setters store the reference passed and whose getters return
 * it unchanged. The toString overrides nest, so printing a RouteData prints everything reachable
 * from content. TripAttributeBean is the only type here that implements Serializable.
 */
package com.sollenia.youjiujiang.beans;

import java.io.Serializable;
import java.util.List;

public class RouteData {

    /**
     * content goes through string concatenation, so it prints via ContentBean.toString, or as
     * content=null when unset.
     */
    @Override
    public String toString() {
        return "RouteData{" +
                "status=" + status +
                ", returnMsg=" + returnMsg +
                ", errcode=" + errcode +
                ", content=" + content +
                '}';
    }

    /**
     * status and errcode are ints, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int status;
    private Object returnMsg;
    private int errcode;
    /**
     * Starts null, so a chained call such as getContent().getTrip_group() on an instance whose
     * content was never set throws NullPointerException.
     */
    private ContentBean content;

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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Groups three int settings with two independent lists. Nothing ties an entry in
     * Trip_attribute to an entry in Trip_group.
     */
    public static class ContentBean {

        @Override
        public String toString() {
            return "ContentBean{" +
                    "shop_refund=" + shop_refund +
                    ", shopBuyDays=" + shopBuyDays +
                    ", shop_bonus=" + shop_bonus +
                    ", Trip_attribute=" + Trip_attribute +
                    ", Trip_group=" + Trip_group +
                    '}';
        }

        private int shop_refund;
        private int shopBuyDays;
        /**
         * An int here, while RoomList's ListBean keeps shop_bonus as a String, so values moved
         * between the two types need conversion.
         */
        private int shop_bonus;
        /**
         * These field names start with a capital T, while the accessors are getTrip_attribute and
         * setTrip_attribute; toString prints the capitalised field names.
         */
        private List<TripAttributeBean> Trip_attribute;
        private List<TripGroupBean> Trip_group;

        public int getShop_refund() {
            return shop_refund;
        }

        public void setShop_refund(int shop_refund) {
            this.shop_refund = shop_refund;
        }

        public int getShopBuyDays() {
            return shopBuyDays;
        }

        public void setShopBuyDays(int shopBuyDays) {
            this.shopBuyDays = shopBuyDays;
        }

        public int getShop_bonus() {
            return shop_bonus;
        }

        public void setShop_bonus(int shop_bonus) {
            this.shop_bonus = shop_bonus;
        }

        /**
         * Returns the stored list itself, so changes made through it change this ContentBean. It
         * returns null until setTrip_attribute has run.
         */
        public List<TripAttributeBean> getTrip_attribute() {
            return Trip_attribute;
        }

        public void setTrip_attribute(List<TripAttributeBean> Trip_attribute) {
            this.Trip_attribute = Trip_attribute;
        }

        public List<TripGroupBean> getTrip_group() {
            return Trip_group;
        }

        public void setTrip_group(List<TripGroupBean> Trip_group) {
            this.Trip_group = Trip_group;
        }

        /**
         * Implementing Serializable lets instances go through Java object serialization on their
         * own, since every field is a String or an int. The enclosing types do not implement it.
         */
        public static class TripAttributeBean implements Serializable{

            @Override
            public String toString() {
                return "TripAttributeBean{" +
                        "shop_attribute_date='" + shop_attribute_date + '\'' +
                        ", shop_attribute_price='" + shop_attribute_price + '\'' +
                        ", shop_attribute_children_price='" + shop_attribute_children_price + '\'' +
                        ", shop_attribute_price2='" + shop_attribute_price2 + '\'' +
                        ", shop_attribute_stock=" + shop_attribute_stock +
                        ", shop_attribute_bonus='" + shop_attribute_bonus + '\'' +
                        ", shop_attribute_commission='" + shop_attribute_commission + '\'' +
                        ", shop_attribute_hh='" + shop_attribute_hh + '\'' +
                        '}';
            }

            /**
             * The date is held as a String and is never parsed here, so ordering or comparing
             * dates is left to callers.
             */
            private String shop_attribute_date;
            /**
             * The adult, children and price2 values are separate Strings with no relation enforced
             * between them; any arithmetic needs parsing first.
             */
            private String shop_attribute_price;
            private String shop_attribute_children_price;
            private String shop_attribute_price2;
            /**
             * An int defaulting to 0, so an unset stock reads the same as an explicit 0.
             */
            private int shop_attribute_stock;
            private String shop_attribute_bonus;
            private String shop_attribute_commission;
            private String shop_attribute_hh;

            public String getShop_attribute_date() {
                return shop_attribute_date;
            }

            public void setShop_attribute_date(String shop_attribute_date) {
                this.shop_attribute_date = shop_attribute_date;
            }

            public String getShop_attribute_price() {
                return shop_attribute_price;
            }

            public void setShop_attribute_price(String shop_attribute_price) {
                this.shop_attribute_price = shop_attribute_price;
            }

            public String getShop_attribute_children_price() {
                return shop_attribute_children_price;
            }

            public void setShop_attribute_children_price(String shop_attribute_children_price) {
                this.shop_attribute_children_price = shop_attribute_children_price;
            }

            public String getShop_attribute_price2() {
                return shop_attribute_price2;
            }

            public void setShop_attribute_price2(String shop_attribute_price2) {
                this.shop_attribute_price2 = shop_attribute_price2;
            }

            public int getShop_attribute_stock() {
                return shop_attribute_stock;
            }

            public void setShop_attribute_stock(int shop_attribute_stock) {
                this.shop_attribute_stock = shop_attribute_stock;
            }

            public String getShop_attribute_bonus() {
                return shop_attribute_bonus;
            }

            public void setShop_attribute_bonus(String shop_attribute_bonus) {
                this.shop_attribute_bonus = shop_attribute_bonus;
            }

            public String getShop_attribute_commission() {
                return shop_attribute_commission;
            }

            public void setShop_attribute_commission(String shop_attribute_commission) {
                this.shop_attribute_commission = shop_attribute_commission;
            }

            public String getShop_attribute_hh() {
                return shop_attribute_hh;
            }

            public void setShop_attribute_hh(String shop_attribute_hh) {
                this.shop_attribute_hh = shop_attribute_hh;
            }
        }

        /**
         * One group of a trip: title, hotel and meals Strings plus an ordered list of ListBean
         * entries. Its toString prints that list through each entry's toString.
         */
        public static class TripGroupBean {

            @Override
            public String toString() {
                return "TripGroupBean{" +
                        "title='" + title + '\'' +
                        ", hotel='" + hotel + '\'' +
                        ", meals='" + meals + '\'' +
                        ", list=" + list +
                        '}';
            }

            private String title;
            private String hotel;
            private String meals;
            /**
             * Starts null until setList is called; getList hands back this same reference.
             */
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHotel() {
                return hotel;
            }

            public void setHotel(String hotel) {
                this.hotel = hotel;
            }

            public String getMeals() {
                return meals;
            }

            public void setMeals(String meals) {
                this.meals = meals;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Shares the simple name ListBean with the nested type in RoomList but is a distinct
             * class. Code outside must name it through its enclosing path,
             * RouteData.ContentBean.TripGroupBean.ListBean.
             */
            public static class ListBean {

                @Override
                public String toString() {
                    return "ListBean{" +
                            "title='" + title + '\'' +
                            ", time='" + time + '\'' +
                            ", descript='" + descript + '\'' +
                            ", images='" + images + '\'' +
                            '}';
                }

                private String title;
                private String time;
                private String descript;
                /**
                 * A single String rather than a list, printed in quotes by toString, so an unset
                 * value prints images='null'.
                 */
                private String images;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getDescript() {
                    return descript;
                }

                public void setDescript(String descript) {
                    this.descript = descript;
                }

                public String getImages() {
                    return images;
                }

                public void setImages(String images) {
                    this.images = images;
                }
            }
        }
    }
}
