package com.sollenia.youjiujiang.ui.tickets;

import com.sollenia.youjiujiang.base.BaseActivity;

/** Not yet written: the calendar to pick the visit date of a ticket; a later issue makes it the real screen. */
public class CalendarSinglePickActivity extends BaseActivity {
}
