/*
 * Describes a guide map in three nested levels. ContentBean holds the map centre, the zoom and the
 * tile mode. Each ListBeanX is one class of points, and each inner ListBean is a single point with
 * its position, media and distance. To reach a point, code calls getContent(), then getList(),
 * then the class's getList(). Any level stays null when the reply leaves it out, so each step
 * needs a check.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Guide map of a scenic area: map settings and the points of interest grouped by class.
 */
public class DaoLanDetail {

    private int status;
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * Map settings and the groups of points.
     */
    public static class ContentBean {

        /**
         * The centre coordinates arrive as text. Parse them to numbers before building a map
         * position, and expect the parse to fail on an empty or malformed value.
         */
        private String lat;
        private String lng;
        /**
         * Zoom level for the map; it stays 0 when the reply leaves it out.
         */
        private int zoom;
        /** 1 = draw the hand-drawn tiles from handMapUrl. */
        private int handdrawn;
        private String handMapUrl;
        private List<ListBeanX> list;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public int getZoom() {
            return zoom;
        }

        public int getHanddrawn() {
            return handdrawn;
        }

        public String getHandMapUrl() {
            return handMapUrl;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * One class of points (e.g. sights, toilets).
         */
        public static class ListBeanX {

            private int classid;
            private String className;
            /**
             * Points of this class. The inner ListBean shares its simple name with other beans, so
             * refer to it through ListBeanX.
             */
            private List<ListBean> list;

            public int getClassid() {
                return classid;
            }

            public String getClassName() {
                return className;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One point of interest.
             */
            public static class ListBean {

                private String name;
                private String descript;
                private String images;
                /**
                 * Point coordinates are text, like the map centre, and need the same parsing.
                 */
                private String lat;
                private String lng;
                /** Distance from the user in km. */
                private double GPS;
                private String voice;
                private String vrParameter;

                public String getName() {
                    return name;
                }

                public String getDescript() {
                    return descript;
                }

                public String getImages() {
                    return images;
                }

                public String getLat() {
                    return lat;
                }

                public String getLng() {
                    return lng;
                }

                public double getGPS() {
                    return GPS;
                }

                public String getVoice() {
                    return voice;
                }

                public String getVrParameter() {
                    return vrParameter;
                }
            }
        }
    }
}
