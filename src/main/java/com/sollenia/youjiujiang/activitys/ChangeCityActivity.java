package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the city picker of the destination tab and the ticket and hotel lists; a later issue makes it the real screen. */
public class ChangeCityActivity extends BaseActivity {
}
