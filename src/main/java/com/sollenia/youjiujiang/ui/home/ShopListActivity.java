package com.sollenia.youjiujiang.ui.home;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the list of nearby merchants (商家服务); a later issue makes it the real screen. */
public class ShopListActivity extends BaseActivity {
}
