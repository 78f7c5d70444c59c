package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the detail of one of the member's coupons (extra coupon, its JSON), opened from MyCouponListRvAdapter's rows; a later issue makes it the real screen. */
public class CouponDetailActivity extends BaseActivity {
}
