/*
 * Holds a three-level tree of plain values: a RoomList carries status, errcode, count, an untyped
 * returnMsg and a list of ListBeanX entries. Each ListBeanX holds one ListBean, and each ListBean
 * holds a list of HotelAttributeBean entries. Every type is a mutable holder. Setters store the
 * given value or reference as is, and getters hand back that same reference, so lists are shared
 * with callers rather than copied. The toString overrides chain downward, so printing a RoomList
 * prints the whole tree. No method checks a field or relates one field to another.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

public class RoomList {

    /**
     * Builds the text by string concatenation, so returnMsg and list go through String.valueOf and
     * a null prints as null. A non-null list prints through the standard List.toString, which
     * calls ListBeanX.toString on each entry, giving text like RoomList{status=1, returnMsg=null,
     * errcode=0, count=2, list=[ListBeanX{...}, ListBeanX{...}]}.
     */
    @Override
    public String toString() {
        return "RoomList{" +
                "status=" + status +
                ", returnMsg=" + returnMsg +
                ", errcode=" + errcode +
                ", count=" + count +
                ", list=" + list +
                '}';
    }

    /**
     * Primitive int fields start at 0 until a setter runs, so an unset status, errcode or count
     * reads as 0 rather than as missing.
     */
    private int status;
    /**
     * Typed Object, so any value can be stored here, and callers must test or cast it before using
     * it as a more specific type.
     */
    private Object returnMsg;
    private int errcode;
    /**
     * Stored independently of list: nothing here keeps count equal to list.size(), so a count of 5
     * with a list of 3 entries is kept as is.
     */
    private int count;
    /**
     * Starts null, so getList returns null until setList is called, and callers that iterate it
     * must check for null first.
     */
    private List<ListBeanX> list;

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

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * this object's contents.
     */
    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * Keeps the caller's list without copying it, so later changes the caller makes to that list
     * show up here too.
     */
    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * One entry of the outer list. Its own list field holds a single ListBean object rather than a
     * collection, and its count, like the outer count, is a plain stored int.
     */
    public static class ListBeanX {

        /**
         * String fields are wrapped in single quotes while int and Object fields are not. For
         * example, title "A" with images100 unset prints as title='A', ..., images100=null, and an
         * unset title prints as title='null'.
         */
        @Override
        public String toString() {
            return "ListBeanX{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", text1='" + text1 + '\'' +
                    ", text2='" + text2 + '\'' +
                    ", text3='" + text3 + '\'' +
                    ", images='" + images + '\'' +
                    ", images100=" + images100 +
                    ", images200=" + images200 +
                    ", images300=" + images300 +
                    ", price='" + price + '\'' +
                    ", price2='" + price2 + '\'' +
                    ", count=" + count +
                    ", list=" + list +
                    '}';
        }

        private int id;
        private String title;
        private String text1;
        private String text2;
        private String text3;
        private String images;
        /**
         * images100, images200 and images300 are typed Object, unlike images, so they hold
         * whatever was set, and toString prints them through their own toString.
         */
        private Object images100;
        private Object images200;
        private Object images300;
        /**
         * Both prices are kept as text, and nothing in this class parses or compares them, so a
         * value such as "12.50" must be converted by the caller before any arithmetic.
         */
        private String price;
        private String price2;
        private int count;
        /**
         * A single nested ListBean, despite the field name. It starts null, and toString prints
         * list=null until setList is called.
         */
        private ListBean list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public String getText2() {
            return text2;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }

        public String getText3() {
            return text3;
        }

        public void setText3(String text3) {
            this.text3 = text3;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public Object getImages100() {
            return images100;
        }

        public void setImages100(Object images100) {
            this.images100 = images100;
        }

        public Object getImages200() {
            return images200;
        }

        public void setImages200(Object images200) {
            this.images200 = images200;
        }

        public Object getImages300() {
            return images300;
        }

        public void setImages300(Object images300) {
            this.images300 = images300;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice2() {
            return price2;
        }

        public void setPrice2(String price2) {
            this.price2 = price2;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * Holds one set of shop values plus the list of HotelAttributeBean entries. Its toString
         * prints hotel_attribute through List.toString, carrying the recursive print down to the
         * innermost type.
         */
        public static class ListBean {

            @Override
            public String toString() {
                return "ListBean{" +
                        "shop_title='" + shop_title + '\'' +
                        ", shop_refund=" + shop_refund +
                        ", shopBuyDays=" + shopBuyDays +
                        ", shopBuyType=" + shopBuyType +
                        ", shop_bonus='" + shop_bonus + '\'' +
                        ", hotel_attribute=" + hotel_attribute +
                        '}';
            }

            private String shop_title;
            /**
             * shop_refund, shopBuyDays and shopBuyType are ints that default to 0, and their
             * setters check no range.
             */
            private int shop_refund;
            private int shopBuyDays;
            private int shopBuyType;
            /**
             * Unlike the shop_bonus in RouteData.ContentBean, which is an int, this one is a
             * String, so values passed between the two types need conversion.
             */
            private String shop_bonus;
            /**
             * Starts null. getHotel_attribute returns the stored list itself, so callers share and
             * can change it.
             */
            private List<HotelAttributeBean> hotel_attribute;

            public String getShop_title() {
                return shop_title;
            }

            public void setShop_title(String shop_title) {
                this.shop_title = shop_title;
            }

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

            public int getShopBuyType() {
                return shopBuyType;
            }

            public void setShopBuyType(int shopBuyType) {
                this.shopBuyType = shopBuyType;
            }

            public String getShop_bonus() {
                return shop_bonus;
            }

            public void setShop_bonus(String shop_bonus) {
                this.shop_bonus = shop_bonus;
            }

            public List<HotelAttributeBean> getHotel_attribute() {
                return hotel_attribute;
            }

            public void setHotel_attribute(List<HotelAttributeBean> hotel_attribute) {
                this.hotel_attribute = hotel_attribute;
            }

            /**
             * Innermost type of the tree: all its fields are Strings or ints, so its toString ends
             * the recursion.
             */
            public static class HotelAttributeBean {

                @Override
                public String toString() {
                    return "HotelAttributeBean{" +
                            "shop_attribute_name='" + shop_attribute_name + '\'' +
                            ", shop_attribute_price='" + shop_attribute_price + '\'' +
                            ", shop_attribute_weekend_price='" + shop_attribute_weekend_price + '\'' +
                            ", shop_attribute_price2='" + shop_attribute_price2 + '\'' +
                            ", shop_attribute_stock=" + shop_attribute_stock +
                            ", shop_attribute_breakfast=" + shop_attribute_breakfast +
                            ", shop_attribute_bonus='" + shop_attribute_bonus + '\'' +
                            ", shop_attribute_commission='" + shop_attribute_commission + '\'' +
                            ", shop_attribute_hh='" + shop_attribute_hh + '\'' +
                            '}';
                }

                private String shop_attribute_name;
                /**
                 * The normal, weekend and price2 values are separate Strings, and no relation
                 * between them is enforced or computed here.
                 */
                private String shop_attribute_price;
                private String shop_attribute_weekend_price;
                private String shop_attribute_price2;
                /**
                 * stock and breakfast are ints that default to 0; no setter here rejects negative
                 * values.
                 */
                private int shop_attribute_stock;
                private int shop_attribute_breakfast;
                private String shop_attribute_bonus;
                private String shop_attribute_commission;
                private String shop_attribute_hh;

                public String getShop_attribute_name() {
                    return shop_attribute_name;
                }

                public void setShop_attribute_name(String shop_attribute_name) {
                    this.shop_attribute_name = shop_attribute_name;
                }

                public String getShop_attribute_price() {
                    return shop_attribute_price;
                }

                public void setShop_attribute_price(String shop_attribute_price) {
                    this.shop_attribute_price = shop_attribute_price;
                }

                public String getShop_attribute_weekend_price() {
                    return shop_attribute_weekend_price;
                }

                public void setShop_attribute_weekend_price(String shop_attribute_weekend_price) {
                    this.shop_attribute_weekend_price = shop_attribute_weekend_price;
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

                public int getShop_attribute_breakfast() {
                    return shop_attribute_breakfast;
                }

                public void setShop_attribute_breakfast(int shop_attribute_breakfast) {
                    this.shop_attribute_breakfast = shop_attribute_breakfast;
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
        }
    }
}
