package com.sollenia.youjiujiang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Day labels for the ticket and hotel date pickers.
 */
public class DateUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday comes first.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * The date days after today as "MM-dd" (0 = today).
     */
    public static String StringData(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        // Crosses month and year ends, so on 12-31 StringData(1) gives "01-01". A negative value
        // counts back.
        return new SimpleDateFormat("MM-dd").format(calendar.getTime());
    }

    /**
     * The weekday of a "yyyy-MM-dd" date, e.g. "周三"; "" if it cannot be parsed.
     */
    public static String getWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // parse reads from the start and ignores trailing text, so "2024-05-01 10:00" still
            // parses. A null date throws NullPointerException.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            return "";
        }
        return getWeek1(calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * The weekday for a Calendar.DAY_OF_WEEK value (1 = Sunday … 7 = Saturday), e.g. "周日".
     */
    public static String getWeek1(int dayOfWeek) {
        // Accepts 1 and above, and 8 wraps to 周日. A value of 0 or below throws
        // ArrayIndexOutOfBoundsException.
        return WEEK[(dayOfWeek - 1) % 7];
    }
}
