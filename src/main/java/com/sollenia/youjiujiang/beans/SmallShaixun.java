package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Filters of a list (quanjinwa.ashx?action=listscreening): the distance ranges.
 */
public class SmallShaixun {

    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A range: its name, and its value in km, sent as range.
     */
    public static class ListBean {

        private String name;
        /**
         * Kept as text and passed on as the range value, exactly as sent. Parse it before
         * comparing distances in km.
         */
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
