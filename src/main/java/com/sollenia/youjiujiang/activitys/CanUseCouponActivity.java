package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the coupons usable on an order of the given amount, picked from the ticket and route order screens; a later issue makes it the real screen. */
public class CanUseCouponActivity extends BaseActivity {
}
