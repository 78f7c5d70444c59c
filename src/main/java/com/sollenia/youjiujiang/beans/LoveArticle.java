package com.sollenia.youjiujiang.beans;

/**
 * My favourite articles (and favourite videos), list.ashx paged list.
 */
public class LoveArticle {

    /**
     * One favourite article.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String images;
        private String classname;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public String getClassname() {
            return classname;
        }
    }
}
