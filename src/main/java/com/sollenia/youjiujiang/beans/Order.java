/*
 * Describes one page of orders as three nested mutable beans. The outer Order holds response
 * status and paging fields plus a list of OrderListBean, each OrderListBean holds one order's
 * amounts, status and coupon fields plus a list of OrderGoodsListBean, and each of those holds one
 * line item. Values enter only through setters and leave through getters, and no method computes,
 * validates or cross-checks anything. Calling toString on the outer object walks all three levels
 * through the lists' own toString, so one call renders every order and every item on the page.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

public class Order {

    /**
     * status is an int kept apart from returnMsg, which is typed Object; nothing here maps one to
     * the other or marks a status as success.
     */
    private int status;
    private Object returnMsg;
    /**
     * OrderCount is set independently of OrderList and is never checked against its size, so a
     * page holding 5 orders may report an OrderCount of 40.
     */
    private int OrderCount;
    private int pagesize;
    private int pageindex;
    /**
     * OrderList is null until setOrderList runs; the getter and setter pass the same reference
     * through without copying, so changes made through either side are shared.
     */
    private List<OrderListBean> OrderList;

    @Override
    public String toString() {
        // Fields print in declaration order; OrderList prints as null when unset, as [] when
        // empty, or as each OrderListBean's own string.
        return "Order{" +
                "status=" + status +
                ", returnMsg=" + returnMsg +
                ", OrderCount=" + OrderCount +
                ", pagesize=" + pagesize +
                ", pageindex=" + pageindex +
                ", OrderList=" + OrderList +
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

    public int getOrderCount() {
        return OrderCount;
    }

    public void setOrderCount(int OrderCount) {
        this.OrderCount = OrderCount;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public List<OrderListBean> getOrderList() {
        return OrderList;
    }

    /**
     * The parameter shares the field's capitalised name, so this. is required; without it the
     * field would stay null.
     */
    public void setOrderList(List<OrderListBean> OrderList) {
        this.OrderList = OrderList;
    }

    /**
     * One order; orderTotalprice, orderFreight and orderAllTotalprice are three independent
     * doubles, so nothing here guarantees that a total of 90.0 plus 10.0 freight matches a stored
     * all-total of 100.0.
     */
    public static class OrderListBean {

        private int ordersId;
        private double orderTotalprice;
        private int orderStatus;
        private String orderStatusName;
        private String ordersNumber;
        private String orderDate;
        private String orderDeliveryInfo;
        private double orderFreight;
        private String ordersType;
        private String ordersZffs;
        /**
         * The four coupon fields are all Strings, including ordersCouponMoney, so unlike the price
         * fields it is not numeric here and nothing converts it.
         */
        private String ordersCoupon;
        private String ordersCouponName;
        private String ordersCouponRule;
        private String ordersCouponMoney;
        private double orderAllTotalprice;
        private int ordersShopType;
        private String orderRemark;
        /**
         * OrderGoodsCount is a separate int that is never derived from OrderGoodsList.size().
         */
        private int OrderGoodsCount;
        private List<OrderGoodsListBean> OrderGoodsList;
        /**
         * ordersTypeId is an int that sits beside the String ordersType; the two are set
         * separately and nothing keeps them in step.
         */
        private int ordersTypeId;

        @Override
        public String toString() {
            // ordersTypeId is printed right after orderFreight rather than last as declared, so
            // the output order differs from field order; doubles print in Java's default form, so
            // an amount of 100 shows as 100.0.
            return "OrderListBean{" +
                    "ordersId=" + ordersId +
                    ", orderTotalprice=" + orderTotalprice +
                    ", orderStatus=" + orderStatus +
                    ", orderStatusName='" + orderStatusName + '\'' +
                    ", ordersNumber='" + ordersNumber + '\'' +
                    ", orderDate='" + orderDate + '\'' +
                    ", orderDeliveryInfo='" + orderDeliveryInfo + '\'' +
                    ", orderFreight=" + orderFreight +
                    ", ordersTypeId=" + ordersTypeId +
                    ", ordersType='" + ordersType + '\'' +
                    ", ordersZffs='" + ordersZffs + '\'' +
                    ", ordersCoupon='" + ordersCoupon + '\'' +
                    ", ordersCouponName='" + ordersCouponName + '\'' +
                    ", ordersCouponRule='" + ordersCouponRule + '\'' +
                    ", ordersCouponMoney='" + ordersCouponMoney + '\'' +
                    ", orderAllTotalprice=" + orderAllTotalprice +
                    ", ordersShopType=" + ordersShopType +
                    ", orderRemark='" + orderRemark + '\'' +
                    ", OrderGoodsCount=" + OrderGoodsCount +
                    ", OrderGoodsList=" + OrderGoodsList +
                    '}';
        }

        public int getOrdersTypeId() {
            return ordersTypeId;
        }

        public void setOrdersTypeId(int ordersTypeId) {
            this.ordersTypeId = ordersTypeId;
        }

        public int getOrdersId() {
            return ordersId;
        }

        public void setOrdersId(int ordersId) {
            this.ordersId = ordersId;
        }

        public double getOrderTotalprice() {
            return orderTotalprice;
        }

        public void setOrderTotalprice(double orderTotalprice) {
            this.orderTotalprice = orderTotalprice;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public String getOrdersNumber() {
            return ordersNumber;
        }

        public void setOrdersNumber(String ordersNumber) {
            this.ordersNumber = ordersNumber;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getOrderDeliveryInfo() {
            return orderDeliveryInfo;
        }

        public void setOrderDeliveryInfo(String orderDeliveryInfo) {
            this.orderDeliveryInfo = orderDeliveryInfo;
        }

        public double getOrderFreight() {
            return orderFreight;
        }

        public void setOrderFreight(double orderFreight) {
            this.orderFreight = orderFreight;
        }

        public String getOrdersType() {
            return ordersType;
        }

        public void setOrdersType(String ordersType) {
            this.ordersType = ordersType;
        }

        public String getOrdersZffs() {
            return ordersZffs;
        }

        public void setOrdersZffs(String ordersZffs) {
            this.ordersZffs = ordersZffs;
        }

        public String getOrdersCoupon() {
            return ordersCoupon;
        }

        public void setOrdersCoupon(String ordersCoupon) {
            this.ordersCoupon = ordersCoupon;
        }

        public String getOrdersCouponName() {
            return ordersCouponName;
        }

        public void setOrdersCouponName(String ordersCouponName) {
            this.ordersCouponName = ordersCouponName;
        }

        public String getOrdersCouponRule() {
            return ordersCouponRule;
        }

        public void setOrdersCouponRule(String ordersCouponRule) {
            this.ordersCouponRule = ordersCouponRule;
        }

        public String getOrdersCouponMoney() {
            return ordersCouponMoney;
        }

        public void setOrdersCouponMoney(String ordersCouponMoney) {
            this.ordersCouponMoney = ordersCouponMoney;
        }

        public double getOrderAllTotalprice() {
            return orderAllTotalprice;
        }

        /**
         * Stored exactly as given; no rounding is applied to this or to the other double amounts.
         */
        public void setOrderAllTotalprice(double orderAllTotalprice) {
            this.orderAllTotalprice = orderAllTotalprice;
        }

        public int getOrdersShopType() {
            return ordersShopType;
        }

        public void setOrdersShopType(int ordersShopType) {
            this.ordersShopType = ordersShopType;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public int getOrderGoodsCount() {
            return OrderGoodsCount;
        }

        public void setOrderGoodsCount(int OrderGoodsCount) {
            this.OrderGoodsCount = OrderGoodsCount;
        }

        /**
         * Returns the stored list itself, or null if it was never set, so callers must check for
         * null before iterating.
         */
        public List<OrderGoodsListBean> getOrderGoodsList() {
            return OrderGoodsList;
        }

        public void setOrderGoodsList(List<OrderGoodsListBean> OrderGoodsList) {
            this.OrderGoodsList = OrderGoodsList;
        }

        /**
         * One item inside an order; it keeps no link back to its OrderListBean, so the owning
         * order is known only by which list holds it.
         */
        public static class OrderGoodsListBean {

            /**
             * CartId and commodityId are separate ints; nothing here requires either to be unique
             * within OrderGoodsList.
             */
            private int CartId;
            private int commodityId;
            private String CartImg;
            private String CommodityName;
            private String CartDate;
            private String commodityLink;
            private String CommodityProperty;
            /**
             * CommodityNumber is an int with no bounds check, so 0 or negative values are stored
             * as given.
             */
            private int CommodityNumber;

            @Override
            public String toString() {
                // Strings are single-quoted and null Strings still get quotes, so an item with
                // CartId 7, CommodityNumber 2 and nothing else set prints as
                // OrderGoodsListBean{CartId=7, commodityId=0, CartImg='null', ...,
                // CommodityNumber=2}.
                return "OrderGoodsListBean{" +
                        "CartId=" + CartId +
                        ", commodityId=" + commodityId +
                        ", CartImg='" + CartImg + '\'' +
                        ", CommodityName='" + CommodityName + '\'' +
                        ", CartDate='" + CartDate + '\'' +
                        ", commodityLink='" + commodityLink + '\'' +
                        ", CommodityProperty='" + CommodityProperty + '\'' +
                        ", CommodityNumber=" + CommodityNumber +
                        '}';
            }

            public String getCartDate() {
                return CartDate;
            }

            public void setCartDate(String CartDate) {
                this.CartDate = CartDate;
            }

            public int getCartId() {
                return CartId;
            }

            public void setCartId(int CartId) {
                this.CartId = CartId;
            }

            public int getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(int commodityId) {
                this.commodityId = commodityId;
            }

            public String getCartImg() {
                return CartImg;
            }

            public void setCartImg(String CartImg) {
                this.CartImg = CartImg;
            }

            public String getCommodityName() {
                return CommodityName;
            }

            public void setCommodityName(String CommodityName) {
                this.CommodityName = CommodityName;
            }

            public String getCommodityLink() {
                return commodityLink;
            }

            public void setCommodityLink(String commodityLink) {
                this.commodityLink = commodityLink;
            }

            public String getCommodityProperty() {
                return CommodityProperty;
            }

            public void setCommodityProperty(String CommodityProperty) {
                this.CommodityProperty = CommodityProperty;
            }

            public int getCommodityNumber() {
                return CommodityNumber;
            }

            /**
             * Like every setter in this file, this one only replaces the value and has no effect
             * on the enclosing order.
             */
            public void setCommodityNumber(int CommodityNumber) {
                this.CommodityNumber = CommodityNumber;
            }
        }
    }
}
