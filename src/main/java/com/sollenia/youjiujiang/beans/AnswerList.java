/*
 * Holds one page of answers with its status and count. Each ListBean carries the commenter's face
 * and name, the text, the "|"-joined image paths, the time and the like count, which
 * WindowEvaluateLvAdapter reads to build a row.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * One page of questions/answers (comments) on a content item.
 */
public class AnswerList {

    private int status;
    private int count;
    /**
     * Null when the reply sets no list; WindowEvaluateLvAdapter.getCount treats a null list as
     * empty.
     */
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
     * One answer.
     */
    public static class ListBean {

        private int cid;
        private String memberFace;
        private String commentName;
        private String commentContent;
        /** Image paths separated by "|". */
        private String commentImages;
        private String commentTime;
        /** Like count. */
        private int conUp;

        public int getCid() {
            return cid;
        }

        public String getMemberFace() {
            return memberFace;
        }

        public String getCommentName() {
            return commentName;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentImages() {
            return commentImages;
        }

        public String getCommentTime() {
            return commentTime;
        }

        /**
         * An int that defaults to 0 when unset; the adapter shows it through String.valueOf, so 0
         * appears as "0".
         */
        public int getConUp() {
            return conUp;
        }
    }
}
