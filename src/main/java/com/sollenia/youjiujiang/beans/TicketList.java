package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Ticket list (quanjinwa.ashx?action=ticketlist).
 */
public class TicketList {

    private int status;
    /**
     * No count comes with this list. The list is null when the reply has none.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One ticket; id is its scenic spot, shown with the spot's title, picture and lowest price.
     */
    public static class ListBean {

        /**
         * Id of the scenic spot, not of a single ticket.
         */
        private int id;
        private String title;
        private String images;
        /**
         * The lowest price, kept as text. Parse it before any arithmetic.
         */
        private String price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public String getPrice() {
            return price;
        }
    }
}
