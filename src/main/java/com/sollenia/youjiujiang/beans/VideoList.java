/*
 * Read-only holder of one page of the video list reply: a status, a count and the videos on that
 * page, each with id, title, picture and class name. No member sets a field, so a missing list
 * stays null.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * One page of videos (quanjinwa.ashx?action=videolist).
 */
public class VideoList {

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
     * One video.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String images;
        private String className;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public String getClassName() {
            return className;
        }
    }
}
