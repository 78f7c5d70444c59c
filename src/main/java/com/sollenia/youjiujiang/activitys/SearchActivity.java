package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the search over the given channels, with the caller's hint text; a later issue makes it the real screen. */
public class SearchActivity extends BaseActivity {
}
