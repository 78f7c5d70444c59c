package com.sollenia.youjiujiang.beans;

/**
 * How many coupons the member can use (vouchers.ashx?action=couponcount).
 */
public class MyCouponCount {

    private int status;
    /**
     * A missing count reads 0, the same as having no usable coupons.
     */
    private int count;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
