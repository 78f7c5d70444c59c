/*
 * Holds one evaluation reply as flat fields: status and returnMsg, then the goods name, the
 * comment text, its level and its time. There is no nested object, so a missing evaluation shows
 * up as null strings and a level of 0.
 */
package com.sollenia.youjiujiang.beans;

/**
 * Reply of order.ashx?action=ordergoodcomment: the member's evaluation of a bought goods line.
 */
public class GoodsEvaluateDetail {

    private int status;
    private String returnMsg;
    private String CommodityName;
    private String commentContent;
    private int commentLevel;
    private String commentTime;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getCommodityName() {
        return CommodityName;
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
