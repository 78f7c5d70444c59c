/*
 * Holds one page of favourites as a status, a returnMsg, a total count and a list of ListBean
 * entries, each with an id, title, image and classname.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * My favourite articles (and favourite videos), list.ashx paged list.
 */
public class LoveArticle {

    private int status;
    private String returnMsg;
    private int count;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One favourite article.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String images;
        /**
         * classname is all lower case here, unlike className in other beans, so its getter is
         * getClassname.
         */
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
