package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the detail page of a shop item, opened from the home, destination, ticket and shop screens; a later issue makes it the real screen. */
public class GoodsDetailActivity extends BaseActivity {
}
