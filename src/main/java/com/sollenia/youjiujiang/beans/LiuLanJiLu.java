package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * The member's browsing history, grouped by day.
 */
public class LiuLanJiLu {

    /**
     * status and returnMsg come straight from the reply; a missing key leaves status at 0 and
     * returnMsg null.
     */
    private int status;
    private String returnMsg;
    /**
     * One entry per day; this is null, not empty, when the reply has no list key.
     */
    private List<ListBeanX> list;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * The items browsed on one day.
     */
    public static class ListBeanX {

        private String date;
        private String week;
        /**
         * Same key as the outer list but a different element type, so each level has its own bean
         * class.
         */
        private List<ListBean> list;

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One browsed item; contype tells its kind (1-8) and contypename names it.
         */
        public static class ListBean {

            private int id;
            /**
             * An int, so a missing contype reads 0, outside the 1-8 range.
             */
            private int contype;
            private String contypename;
            private String title;
            private String images;
            /** Ticked in the list's edit mode on the phone; the server does not send it. */
            private boolean choosed;

            public int getId() {
                return id;
            }

            public int getContype() {
                return contype;
            }

            public String getContypename() {
                return contypename;
            }

            public String getTitle() {
                return title;
            }

            public String getImages() {
                return images;
            }

            public boolean isChoosed() {
                return choosed;
            }
        }
    }
}
