package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Reply of quanjinwa.ashx?action=scenicindex (home data of the attractions page): the scenic spots that have a guide
 * map.
 */
public class AttractionHome {

    private int status;
    /**
     * Null when the reply has no list; callers should treat that as no spots.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One scenic spot.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String className;
        private String images;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getClassName() {
            return className;
        }

        public String getImages() {
            return images;
        }
    }
}
