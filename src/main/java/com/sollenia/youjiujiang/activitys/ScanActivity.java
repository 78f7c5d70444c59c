package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the QR code scanner of the shop tab; a later issue makes it the real screen. */
public class ScanActivity extends BaseActivity {
}
