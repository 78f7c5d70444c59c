package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the goods list of a shop category or of its best, hot, new or promotion filter; a later issue makes it the real screen. */
public class GoodsListActivity extends BaseActivity {
}
