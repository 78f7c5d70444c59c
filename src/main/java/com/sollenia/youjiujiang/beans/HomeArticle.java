package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * One page of articles attached to a store or scenic spot.
 */
public class HomeArticle {

    private int status;
    /**
     * count can differ from the size of list.
     */
    private int count;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One article.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String images;
        private int hits;
        /** Distance from the user in km. */
        private double GPS;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public int getHits() {
            return hits;
        }

        /**
         * A double in km, so 0.8 is 800 m. It reads as 0 when absent.
         */
        public double getGPS() {
            return GPS;
        }
    }
}
