package com.sollenia.youjiujiang.ui.home;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the list of scenic spots with a guided tour (景区导览); a later issue makes it the real screen. */
public class AttractionListActivity extends BaseActivity {
}
