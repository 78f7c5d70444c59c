package com.sollenia.youjiujiang.webview;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the detail of an article by id; a later issue makes it the real screen. */
public class HomeArticleDetailActivity extends BaseActivity {
}
