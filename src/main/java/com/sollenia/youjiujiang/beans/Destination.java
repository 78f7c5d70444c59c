/*
 * Carries the destination tab's data in one ContentBean: slideshow entries, a temperature string
 * with its icon, an online count, and three lists of recommended spots, guided spots and stores.
 * Each list entry holds only an id, a title or name and an image, which is enough to draw a tile
 * and look up its detail by id. Lists missing from the reply stay null, and the online count falls
 * back to 0.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Data of the destination tab: slides, weather, online count and recommended items.
 */
public class Destination {

    private int status;
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * The destination page content.
     */
    public static class ContentBean {

        private List<SlidelistBean> slidelist;
        /**
         * The temperature is text and is shown as sent; it is not a number here.
         */
        private String temperature;
        private String temperatureIcon;
        /**
         * Number of users online; it also reads 0 when the reply leaves it out.
         */
        private int online;
        private List<ScenicspotBean> scenicspot;
        private List<ScenicspotguideBean> scenicspotguide;
        private List<RecommendstoreBean> recommendstore;

        public List<SlidelistBean> getSlidelist() {
            return slidelist;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getTemperatureIcon() {
            return temperatureIcon;
        }

        public int getOnline() {
            return online;
        }

        public List<ScenicspotBean> getScenicspot() {
            return scenicspot;
        }

        public List<ScenicspotguideBean> getScenicspotguide() {
            return scenicspotguide;
        }

        public List<RecommendstoreBean> getRecommendstore() {
            return recommendstore;
        }

        /**
         * One slide of the destination tab.
         */
        public static class SlidelistBean extends SlideBean {
        }

        /**
         * One recommended scenic spot.
         */
        public static class ScenicspotBean {

            /**
             * ScenicspotBean and ScenicspotguideBean have the same three fields but are separate
             * types, so a list of one cannot be passed where the other is expected.
             */
            private int id;
            private String title;
            private String images;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImages() {
                return images;
            }
        }

        /**
         * One scenic spot with a guide.
         */
        public static class ScenicspotguideBean {

            private int id;
            private String title;
            private String images;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImages() {
                return images;
            }
        }

        /**
         * One recommended store.
         */
        public static class RecommendstoreBean {

            /**
             * The store fields keep their Gs prefix, capital first letter included, and their
             * getters follow that spelling.
             */
            private int GsId;
            private String GsName;
            private String GsPic;

            public int getGsId() {
                return GsId;
            }

            public String getGsName() {
                return GsName;
            }

            public String getGsPic() {
                return GsPic;
            }
        }
    }
}
