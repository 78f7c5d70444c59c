package com.sollenia.youjiujiang.ui.mine;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the member's order list; a later issue makes it the real screen. */
public class OrderListActivity extends BaseActivity {
}
