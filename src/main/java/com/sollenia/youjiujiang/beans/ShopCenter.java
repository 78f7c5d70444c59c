/*
 * Models the mall home reply: a status and one content object holding four lists, for slides,
 * classes, ads and recommended goods. Slides and ads reuse SlideBean through empty subclasses, so
 * both carry the same photoConType, photoId, photoLink and photoPath fields and differ only in
 * type. Classes and recommended items have their own fields.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Mall home page (home.ashx?action=mall).
 */
public class ShopCenter {

    private int status;
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * Slides, classes, ads and recommended goods of the mall.
     */
    public static class ContentBean {

        /**
         * Declared with the two empty subclasses rather than SlideBean itself, so each list has
         * its own element type even though the fields match.
         */
        private List<MallAppSlideBean> mallAppSlide;
        private List<MallClassBean> mallClass;
        private List<MallAppAdBean> mallAppAd;
        private List<MallRecommendBean> mallRecommend;

        public List<MallAppSlideBean> getMallAppSlide() {
            return mallAppSlide;
        }

        public List<MallClassBean> getMallClass() {
            return mallClass;
        }

        public List<MallAppAdBean> getMallAppAd() {
            return mallAppAd;
        }

        public List<MallRecommendBean> getMallRecommend() {
            return mallRecommend;
        }

        /**
         * A mall slide.
         */
        public static class MallAppSlideBean extends SlideBean {
        }

        /**
         * A mall class; type picks the screen it opens.
         */
        public static class MallClassBean {

            private int classid;
            private String classname;
            /**
             * A plain int; nothing in this class maps it to a screen.
             */
            private int type;
            private String classpic;

            public int getClassid() {
                return classid;
            }

            public String getClassname() {
                return classname;
            }

            public int getType() {
                return type;
            }

            public String getClasspic() {
                return classpic;
            }
        }

        /**
         * A mall ad.
         */
        public static class MallAppAdBean extends SlideBean {
        }

        /**
         * A recommended goods item.
         */
        public static class MallRecommendBean {

            private int id;
            private String title;
            private String images;
            /**
             * The price is a string, so it is shown as given and must be parsed before any
             * arithmetic.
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
}
