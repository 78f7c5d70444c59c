package com.sollenia.youjiujiang.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Short date labels for the hotel and route screens.
 */
public class SimpDateUtils {

    /**
     * "yyyy-MM-dd", as the route order screen shows its travel date.
     */
    public static String getNianYueRi(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * "MM月dd日", e.g. "03月15日".
     */
    public static String getYueRi(Date date) {
        return new SimpleDateFormat("MM月dd日").format(date);
    }

    /**
     * "MM-dd", e.g. "03-15".
     */
    public static String getYueRi1(Date date) {
        return new SimpleDateFormat("MM-dd").format(date);
    }
}
