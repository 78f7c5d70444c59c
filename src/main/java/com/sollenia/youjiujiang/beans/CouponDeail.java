package com.sollenia.youjiujiang.beans;

/**
 * Reply of content.ashx?action=couponview (detail of a coupon). No screen reads its fields yet.
 */
public class CouponDeail {
}
