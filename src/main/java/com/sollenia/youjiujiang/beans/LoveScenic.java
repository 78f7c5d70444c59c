/*
 * Holds one page of favourite scenic spots as a status, a returnMsg, a total count and a list of
 * ListBean entries, each with an id, title, image, classname and kfsj.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * My favourite scenic spots.
 */
public class LoveScenic {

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
     * One favourite scenic spot; kfsj is its opening hours.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String images;
        /**
         * classname is lower case here, with the getter getClassname, as in LoveArticle.
         */
        private String classname;
        /**
         * kfsj is free text and is shown as sent; it is not parsed into times here.
         */
        private String kfsj;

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

        public String getKfsj() {
            return kfsj;
        }
    }
}
