/*
 * Holds a notice list reply: a status code and a list of notices, each keeping only a title and an
 * add time as text. Nothing here parses or sorts them.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Notice list (member.ashx?action=noticelist).
 */
public class Notice {

    private int status;
    /**
     * No default is set, so this stays null if nothing fills it.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One notice.
     */
    public static class ListBean {
        private String noticeTitle;
        private String noticeAddTime;

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeAddTime() {
            return noticeAddTime;
        }
    }
}
