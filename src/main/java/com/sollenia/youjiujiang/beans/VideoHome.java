package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Video home page (quanjinwa.ashx?action=videoindex): the video classes, shown as the list's tabs.
 */
public class VideoHome {

    private int status;
    /**
     * Null when the reply has no list.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One class.
     */
    public static class ListBean {

        /**
         * Id of the class this tab stands for. className is the tab's label.
         */
        private int classid;
        private String className;

        public int getClassid() {
            return classid;
        }

        public String getClassName() {
            return className;
        }
    }
}
