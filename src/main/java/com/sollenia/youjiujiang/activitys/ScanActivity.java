package com.sollenia.youjiujiang.activitys;

/** The QR code scanner of the mall tab: the same scanner as the home and destination tabs'. */
public class ScanActivity extends TyScanActivity {
}
