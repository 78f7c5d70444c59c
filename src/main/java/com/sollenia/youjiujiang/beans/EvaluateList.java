/*
 * Holds one page of comments. count is a number separate from the list, and the list holds only
 * this page's entries. Each ListBean is one comment with the commenter's id, face image, name,
 * text, images, level and time.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * One page of comments on a content item.
 */
public class EvaluateList {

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
     * One comment.
     */
    public static class ListBean {

        private int memberId;
        private String memberFace;
        private String commentName;
        private String commentContent;
        /**
         * commentImages is a single String, not a list; splitting it into several images is left
         * to the caller.
         */
        private String commentImages;
        /**
         * commentLevel is an int, so it reads 0 when the reply leaves it out.
         */
        private int commentLevel;
        private String commentTime;

        public int getMemberId() {
            return memberId;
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

        public int getCommentLevel() {
            return commentLevel;
        }

        public String getCommentTime() {
            return commentTime;
        }
    }
}
