package com.sollenia.youjiujiang.activitys;

/**
 * The booking screen as the older hotel page (HotelDetailActivity) opens it: the same screen as
 * NewHotelAffirmOrderActivity; that page passes no room, so the server's re-pricing refuses it.
 */
public class HotelAffirmOrderActivity extends NewHotelAffirmOrderActivity {
}
