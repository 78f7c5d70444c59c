package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the route to a place (latitude, longitude, name, address) on the map; a later issue makes it the real screen. */
public class RouteActivity extends BaseActivity {
}
