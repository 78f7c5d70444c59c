/*
 * Wraps the keyword reply as a status and a list of entries, each holding only a label name
 * string. A reply without a list leaves it null.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Search keywords (list.ashx?action=searchlabel).
 */
public class SearchLable {

    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One keyword.
     */
    public static class ListBean {

        private String labelName;

        public String getLabelName() {
            return labelName;
        }
    }
}
