package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the points shop, goods bought with member points; a later issue makes it the real screen. */
public class IntegraShopActivity extends BaseActivity {
}
