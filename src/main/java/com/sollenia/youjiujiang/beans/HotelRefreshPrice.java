package com.sollenia.youjiujiang.beans;

/**
 * Reply of shop.ashx?action=hotelprice: what the chosen stay costs, less the chosen coupon.
 */
public class HotelRefreshPrice {

    private int status;
    private String returnMsg;
    /**
     * totalPrice reads as 0 when absent, which looks the same as a stay costing nothing.
     */
    private double totalPrice;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
