package com.sollenia.youjiujiang.ui.home;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the travel home page; a later issue makes it the real screen. */
public class TravelHomeActivity extends BaseActivity {
}
