package com.sollenia.youjiujiang.ui.mine;

/**
 * The order list as OnLinePayActivity opens it (extra "type", read by OrderListActivity).
 */
public class MyOrderActivity extends OrderListActivity {
}
