package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * My contributions (member.ashx?action=contribute): one page of them and their count; status -1
 * when nobody is logged in.
 */
public class MyArticle {

    /**
     * Check for -1 before reading list or count.
     */
    private int status;
    /**
     * count and list.size() are separate values.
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
     * One contributed article; status is its review state.
     */
    public static class ListBean {

        private String title;
        private String images;
        /**
         * This is the article's review state, not the reply's status above; a missing value reads
         * 0.
         */
        private int status;
        private String updatetime;

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdatetime() {
            return updatetime;
        }
    }
}
