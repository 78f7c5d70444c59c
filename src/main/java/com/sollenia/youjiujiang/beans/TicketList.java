package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Ticket list (quanjinwa.ashx?action=ticketlist).
 */
public class TicketList {

    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One ticket; id is its scenic spot.
     */
    public static class ListBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
