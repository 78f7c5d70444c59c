package com.sollenia.youjiujiang.webview;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the web page of an article by id, e.g. the privacy statement; a later issue makes it the real screen. */
public class DetailActivity extends BaseActivity {
}
