package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: all reviews of a goods item (extra goodid), opened from GoodsDetailActivity and TravelRouteDetailActivity; a later issue makes it the real screen. */
public class GoodsEvaluateActivity extends BaseActivity {
}
