package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the detail page of a merchant's store; a later issue makes it the real screen. */
public class ShopDetailActivity extends BaseActivity {
}
