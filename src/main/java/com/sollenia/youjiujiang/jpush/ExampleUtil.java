package com.sollenia.youjiujiang.jpush;

/**
 * Helpers for the JPush message receiver.
 */
public class ExampleUtil {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isEmpty(String s) {
        // trim() strips every character up to U+0020, so tabs and newlines count as blank too.
        return s == null || s.trim().length() == 0;
    }
}
