package com.sollenia.youjiujiang.ui.home;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the list of travel videos; a later issue makes it the real screen. */
public class VideoListActivity extends BaseActivity {
}
