package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the detail page of a shopping district (商圈); a later issue makes it the real screen. */
public class ShangquanDetailActivity extends BaseActivity {
}
