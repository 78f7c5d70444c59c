package com.sollenia.youjiujiang.beans;

/**
 * My contributions (member.ashx?action=contribute).
 */
public class MyArticle {

    /**
     * One contributed article; status is its review state.
     */
    public static class ListBean {

        private String title;
        private String images;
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
