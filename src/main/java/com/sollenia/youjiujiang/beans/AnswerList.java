package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * One page of questions/answers (comments) on a content item.
 */
public class AnswerList {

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
     * One answer.
     */
    public static class ListBean {

        private int cid;

        public int getCid() {
            return cid;
        }
    }
}
