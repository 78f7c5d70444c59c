package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Filters of the store list (quanjinwa.ashx?action=screening): the districts and the store categories.
 */
public class Shaixuan {

    private int status;
    /**
     * quanlist and grouplist are each null, not empty, when their key is absent; check both.
     */
    private List<QuanlistBean> quanlist;
    private List<GrouplistBean> grouplist;

    public int getStatus() {
        return status;
    }

    public List<QuanlistBean> getQuanlist() {
        return quanlist;
    }

    public List<GrouplistBean> getGrouplist() {
        return grouplist;
    }

    /**
     * A district (商圈), sent as quanid.
     */
    public static class QuanlistBean {

        /**
         * An int, so a missing id reads 0.
         */
        private int quanId;
        private String quanName;

        public int getQuanId() {
            return quanId;
        }

        public String getQuanName() {
            return quanName;
        }
    }

    /**
     * A store category, sent as groupid.
     */
    public static class GrouplistBean {

        /**
         * An int, so a missing id reads 0.
         */
        private int groupId;
        private String groupName;

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
