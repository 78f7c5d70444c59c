package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Reply of member.ashx?action=articleset (the member's article settings): the channel and classes
 * an article can be written in.
 */
public class ArticleSet {

    private int status;
    private String returnMsg;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Each entry pairs a class with its channel; several entries can share one channelId.
         */
        private int channelId;
        private int classId;
        private String className;

        public int getChannelId() {
            return channelId;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }
    }
}
