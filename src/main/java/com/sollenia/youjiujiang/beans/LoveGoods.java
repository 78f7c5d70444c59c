package com.sollenia.youjiujiang.beans;

/**
 * My favourite goods (list.ashx?action=shopfollow).
 */
public class LoveGoods {

    /**
     * One favourite goods item.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String images;
        private String price;
        private int hits;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public String getPrice() {
            return price;
        }

        public int getHits() {
            return hits;
        }
    }
}
