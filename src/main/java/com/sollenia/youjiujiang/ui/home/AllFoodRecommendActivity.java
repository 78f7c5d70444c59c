package com.sollenia.youjiujiang.ui.home;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the list of all recommended food (美食推荐); a later issue makes it the real screen. */
public class AllFoodRecommendActivity extends BaseActivity {
}
