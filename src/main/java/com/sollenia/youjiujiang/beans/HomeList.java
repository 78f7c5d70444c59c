/*
 * Holds one page of a home section as a status and a list of ListBean entries, each with an id,
 * title, hit count, class name and image. Unlike the other paged beans, it has no count, so the
 * total number of items cannot be known from this reply.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * One page of a home-page section (recommended articles, food, travel notes).
 */
public class HomeList {

    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One item of the section.
     */
    public static class ListBean {

        private int id;
        private String title;
        private int hits;
        private String className;
        private String images;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getHits() {
            return hits;
        }

        public String getClassName() {
            return className;
        }

        public String getImages() {
            return images;
        }
    }
}
