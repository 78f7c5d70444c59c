/*
 * Holds the panoramas of one class as a status plus a list of ListBean entries, each with a title,
 * a cover image and the vrLink text for the panorama.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * VR panoramas of one class.
 */
public class HaoHai {

    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One panorama.
     */
    public static class ListBean {

        private String title;
        /**
         * vrLink is plain text; nothing here checks that it is a valid URL.
         */
        private String vrLink;
        private String images;

        public String getTitle() {
            return title;
        }

        public String getVrLink() {
            return vrLink;
        }

        public String getImages() {
            return images;
        }
    }
}
