/*
 * Models a store's review reply as a status, a count and a list of reviews with name, text,
 * images, star level, time and face picture. The count is stored apart from the list and is not
 * checked against its size.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Reviews of a store (common.ashx?action=storeevaluation).
 */
public class ShopEvaluateList {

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
     * One review; commentLevel is its star count.
     */
    public static class ListBean {

        private String commentName;
        private String commentContent;
        /**
         * One string for all images; this class does not split it into separate paths.
         */
        private String commentImages;
        private int commentLevel;
        private String commentTime;
        private String memberFace;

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

        public String getMemberFace() {
            return memberFace;
        }
    }
}
