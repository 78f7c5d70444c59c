/*
 * Models the route-filter reply as a status and one content object, which holds three separate
 * lists: classes by classid, sort orders by orderType and cities by name. Each entry pairs a key
 * with the text to show. The class keeps the lists apart and never links one to another.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Filters of the travel route list (quanjinwa.ashx?action=travellist).
 */
public class RouteShaixuan {

    private int status;
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * Route classes, sort orders and cities to filter by.
     */
    public static class ContentBean {

        private List<AllclsssBean> allclsss;
        private List<OrderBean> order;
        private List<CitylistBean> citylist;

        public List<AllclsssBean> getAllclsss() {
            return allclsss;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public List<CitylistBean> getCitylist() {
            return citylist;
        }

        /**
         * A route class.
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
             * orderType is the numeric key of this sort order; orderName is only its label.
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

        /**
         * A city; "不限" means no city filter.
         */
        public static class CitylistBean {

            /**
             * Cities carry only a name and no numeric id, unlike classes and sort orders, so the
             * name itself is the only key a city offers.
             */
            private String countryName;

            public String getCountryName() {
                return countryName;
            }
        }
    }
}
