package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Photo groups of a store (content.ashx?action=photogroup).
 */
public class StorePicture {

    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A photo group and its number of photos.
     */
    public static class ListBean {

        private int groupId;
        private String groupName;
        /**
         * How many photos the server counts in this group. The photos themselves are not part of
         * this reply.
         */
        private int count;

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getCount() {
            return count;
        }
    }
}
