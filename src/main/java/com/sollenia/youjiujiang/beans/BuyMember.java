package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Reply of shop.ashx?action=shopbuyer: the members who bought a goods item.
 */
public class BuyMember {

    private int status;
    /**
     * Taken from the reply, not from the list's size.
     */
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
     * One buyer.
     */
    public static class ListBean {
        private String memberName;

        public String getMemberName() {
            return memberName;
        }
    }
}
