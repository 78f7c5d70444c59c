package com.sollenia.youjiujiang.ui.mine;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: adding or editing a frequent traveller (常用旅客); a later issue makes it the real screen. */
public class AddCommonUseTraActivity extends BaseActivity {
}
