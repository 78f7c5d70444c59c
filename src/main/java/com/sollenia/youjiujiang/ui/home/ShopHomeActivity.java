package com.sollenia.youjiujiang.ui.home;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the local specialties shop (本地特产) home; a later issue makes it the real screen. */
public class ShopHomeActivity extends BaseActivity {
}
