package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the member login; a later issue makes it the real screen. */
public class LoginActivity extends BaseActivity {
}
