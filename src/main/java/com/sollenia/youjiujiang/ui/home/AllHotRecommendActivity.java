package com.sollenia.youjiujiang.ui.home;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the list of all hot recommendations of the home tab; a later issue makes it the real screen. */
public class AllHotRecommendActivity extends BaseActivity {
}
