/*
 * Read-only holder of one page of the member's store reviews, with a status, a message, a count
 * and the reviews. No member sets a field, so any list or text the reply lacks stays null.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * My store reviews (member.ashx?action=storeevaluation): one page and the count.
 */
public class WoDeDianPin {

    private int status;
    private String returnMsg;
    private int count;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One review: the store's name and picture, the text, stars and time.
     */
    public static class ListBean {

        /**
         * GsName and GsPic start with a capital letter as they stand, but their getters are
         * getGsName and getGsPic.
         */
        private String GsName;
        private String GsPic;
        private String commentContent;
        /**
         * Star count as a whole number; it reads as 0 when the reply lacks it.
         */
        private int commentLevel;
        private String commentTime;

        public String getGsName() {
            return GsName;
        }

        public String getGsPic() {
            return GsPic;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public int getCommentLevel() {
            return commentLevel;
        }

        public String getCommentTime() {
            return commentTime;
        }
    }
}
