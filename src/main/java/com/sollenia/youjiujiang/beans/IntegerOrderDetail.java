/*
 * Holds a points order detail as flat fields plus its goods lines. It reuses
 * Order.OrderListBean.OrderGoodsListBean for those lines, so any change to that nested type also
 * changes what this reply exposes.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Reply of order.ashx?action=integralordercontent: a points order in Order's fields (orderTotalprice = the points spent).
 */
public class IntegerOrderDetail {

    private int status;
    private String returnMsg;
    private String ordersNumber;
    private int orderStatus;
    private String orderStatusName;
    private String orderDate;
    /**
     * This is a double, so a whole points figure such as 120 reads as 120.0 until it is formatted.
     */
    private double orderTotalprice;
    private List<Order.OrderListBean.OrderGoodsListBean> OrderGoodsList;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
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

    public double getOrderTotalprice() {
        return orderTotalprice;
    }

    public List<Order.OrderListBean.OrderGoodsListBean> getOrderGoodsList() {
        return OrderGoodsList;
    }
}
