package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the flash-sale (秒杀) goods list; a later issue makes it the real screen. */
public class SecKillActivity extends BaseActivity {
}
