/*
 * Wraps a content list reply as a status, a count and items with id, title, hit count, a picture
 * path and a channel id. The count is held apart from the list's size.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Small goods/content list (content.ashx?action=slist).
 */
public class SmallGoodsList {

    private int status;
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
     * One item.
     */
    public static class ListBean {

        private int id;
        private String title;
        private int hits;
        private String images200;
        /**
         * Held per item, so items in one reply can differ in channel.
         */
        private int channelid;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getHits() {
            return hits;
        }

        public String getImages200() {
            return images200;
        }

        public int getChannelid() {
            return channelid;
        }
    }
}
