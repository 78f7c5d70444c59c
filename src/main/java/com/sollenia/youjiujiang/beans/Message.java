/*
 * Holds one page of messages as a status, a total count and a list of ListBean entries, each with
 * an smsId, a title, the content and the time it was added, as text.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * My message list (member.ashx?action=smslist).
 */
public class Message {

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
     * One message.
     */
    public static class ListBean {
        private int smsId;
        private String smsTitle;
        private String smsContent;
        /**
         * smsAddTime is a String, so sorting by it compares text unless it is parsed first.
         */
        private String smsAddTime;

        public int getSmsId() {
            return smsId;
        }

        public String getSmsTitle() {
            return smsTitle;
        }

        public String getSmsContent() {
            return smsContent;
        }

        public String getSmsAddTime() {
            return smsAddTime;
        }
    }
}
