package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the travel notes and ways to play (游记玩法) of a scenic spot; a later issue makes it the real screen. */
public class YoujiWanfaActivity extends BaseActivity {
}
