package com.sollenia.youjiujiang.activitys;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the window showing the booking notes of a ticket or route; a later issue makes it the real screen. */
public class WindowTicketDetailActivity extends BaseActivity {
}
