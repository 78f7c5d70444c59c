/*
 * Read-only view of the ticket home reply, nested like the reply: a status and one content block
 * with the slides, the scenic-spot cards and the search filters. The slide type adds nothing to
 * SlideBean, so slides here use only its fields. No member sets a field, and each getter returns
 * the stored reference, so any list the reply lacks comes back null and callers must check it.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Ticket home page (quanjinwa.ashx?action=tickeindex).
 */
public class TicketHome {

    private int status;
    /**
     * Everything the page shows hangs under content; when it is null, none of the nested getters
     * can be reached.
     */
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * Slides, scenic spots and the ticket search filters.
     */
    public static class ContentBean {

        private List<SlidelistBean> slidelist;
        private List<ScenicspotBean> scenicspot;
        private TicketsearchBean ticketsearch;

        public List<SlidelistBean> getSlidelist() {
            return slidelist;
        }

        public List<ScenicspotBean> getScenicspot() {
            return scenicspot;
        }

        public TicketsearchBean getTicketsearch() {
            return ticketsearch;
        }

        /**
         * A slide of the ticket home page.
         */
        public static class SlidelistBean extends SlideBean {
        }

        /**
         * A scenic spot with its picture and lowest ticket price.
         */
        public static class ScenicspotBean {

            private int id;
            private String title;
            private String images;
            /**
             * The lowest price is kept as text, so it is shown as sent and never parsed into a
             * number.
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

        /**
         * Classes and sort orders to filter the ticket list by.
         */
        public static class TicketsearchBean {

            /**
             * Ticket classes offered as filters; each entry pairs a classid with the label shown
             * for it.
             */
            private List<AllclsssBean> allclsss;
            private List<OrderBean> order;

            public List<AllclsssBean> getAllclsss() {
                return allclsss;
            }

            public List<OrderBean> getOrder() {
                return order;
            }

            /**
             * A ticket class.
             */
            public static class AllclsssBean {

                private int classid;
                private String className;

                public int getClassid() {
                    return classid;
                }

                public String getClassName() {
                    return className;
                }
            }

            /**
             * A sort order.
             */
            public static class OrderBean {

                /**
                 * orderType is the number that identifies a sort order, and orderName is its
                 * label; a missing orderType reads as 0.
                 */
                private int orderType;
                private String orderName;

                public int getOrderType() {
                    return orderType;
                }

                public String getOrderName() {
                    return orderName;
                }
            }
        }
    }
}
