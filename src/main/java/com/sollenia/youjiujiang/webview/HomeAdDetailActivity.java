package com.sollenia.youjiujiang.webview;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the detail of a banner ad by id; a later issue makes it the real screen. */
public class HomeAdDetailActivity extends BaseActivity {
}
