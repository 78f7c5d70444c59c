package com.sollenia.youjiujiang.webview;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the web page of a link (ads, VR panoramas); a later issue makes it the real screen. */
public class AdDetailActivity extends BaseActivity {
}
