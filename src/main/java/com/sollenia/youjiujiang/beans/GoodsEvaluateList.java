/*
 * Holds one page of bought goods lines: status and returnMsg, a total count and a list of ListBean
 * entries. Each entry identifies its line by CartId and commodityId, gives its image, name,
 * property text and order number, and carries the comment fields.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Reply of order.ashx?action=ordergoodslist: one page of the bought goods lines waiting for an evaluation or evaluated.
 */
public class GoodsEvaluateList {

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
     * One goods line (CartId, commodityId) of the member's order, with its evaluation once written.
     */
    public static class ListBean {

        private int CartId;
        /**
         * CartId and commodityId are ints and read 0 when the reply leaves them out, so a 0 may
         * mean the key was missing.
         */
        private int commodityId;
        private String CartImg;
        private String CommodityName;
        private String CommodityProperty;
        private String ordersNumber;
        /**
         * The comment fields are null, and commentLevel is 0, whenever the reply leaves them out.
         * A line without an evaluation may do this, so check the fields before displaying them.
         */
        private String commentContent;
        private int commentLevel;
        private String commentTime;

        public int getCartId() {
            return CartId;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public String getCartImg() {
            return CartImg;
        }

        public String getCommodityName() {
            return CommodityName;
        }

        public String getCommodityProperty() {
            return CommodityProperty;
        }

        public String getOrdersNumber() {
            return ordersNumber;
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
