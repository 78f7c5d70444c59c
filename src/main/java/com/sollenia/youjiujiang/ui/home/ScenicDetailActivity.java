package com.sollenia.youjiujiang.ui.home;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the detail page of a scenic spot; a later issue makes it the real screen. */
public class ScenicDetailActivity extends BaseActivity {
}
