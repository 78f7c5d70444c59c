package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the goods order confirmation (extras cartid, the cart id(s), and type physical, virtual or points), opened from GoodsDetailActivity's buy now and cart; a later issue makes it the real screen. */
public class AffirmOrderActivity extends BaseActivity {
}
