/*
 * Read-only tree of the home page reply. It has a status and one content block with the title
 * texts, two VR picture paths, the slides, the scenic-spot and featured-goods cards, the districts
 * and three article blocks. Each article block comes as a pair of lists, its tabs and its
 * articles. Their types differ per block but take their fields from MenuBean or ArticleBean. Only
 * articles can change after the reply is read; everything else has getters only.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * All data of the home page (quanjinwa.ashx?action=home).
 */
public class YouHomeData {

    private int status;
    /**
     * Null when the reply carries no content; every getter below is then out of reach, so check it
     * first.
     */
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * Title, VR pictures, slides, and the menu and articles of each home block.
     */
    public static class ContentBean {

        private String homeTitle;
        private String homeDescript;
        /**
         * homeVrPictuer and loginVrpicture are two separate picture paths kept as text; the first
         * keeps this spelling in its getter.
         */
        private String homeVrPictuer;
        private String loginVrpicture;
        /**
         * Slides use SlideBean's fields through a subclass that adds none.
         */
        private List<StoreAppSlideBean> storeAppSlide;
        private List<ScenicspotBean> scenicspot;
        private List<FeatureditemBean> featureditem;
        /**
         * The block lists come in pairs of menu and data: jctjMenu with jctjData, mstjMenu with
         * mstjData, lyglMenu with lyglData.
         */
        private List<JctjMenuBean> jctjMenu;
        private List<JctjDataBean> jctjData;
        private List<MstjMenuBean> mstjMenu;
        private List<MstjDataBean> mstjData;
        private List<LyglMenuBean> lyglMenu;
        private List<LyglDataBean> lyglData;
        private List<XzqyDataBean> xzqyData;

        public String getHomeTitle() {
            return homeTitle;
        }

        public String getHomeDescript() {
            return homeDescript;
        }

        public String getHomeVrPictuer() {
            return homeVrPictuer;
        }

        public String getLoginVrpicture() {
            return loginVrpicture;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<StoreAppSlideBean> getStoreAppSlide() {
            return storeAppSlide;
        }

        public List<ScenicspotBean> getScenicspot() {
            return scenicspot;
        }

        public List<FeatureditemBean> getFeatureditem() {
            return featureditem;
        }

        public List<JctjMenuBean> getJctjMenu() {
            return jctjMenu;
        }

        public List<JctjDataBean> getJctjData() {
            return jctjData;
        }

        public List<MstjMenuBean> getMstjMenu() {
            return mstjMenu;
        }

        public List<MstjDataBean> getMstjData() {
            return mstjData;
        }

        public List<LyglMenuBean> getLyglMenu() {
            return lyglMenu;
        }

        public List<LyglDataBean> getLyglData() {
            return lyglData;
        }

        public List<XzqyDataBean> getXzqyData() {
            return xzqyData;
        }

        /**
         * A home slide.
         */
        public static class StoreAppSlideBean extends SlideBean {
        }

        /**
         * A scenic spot with its picture and lowest ticket price.
         */
        public static class ScenicspotBean {

            private int id;
            private String title;
            private String images;
            /**
             * Price is text and is shown as sent; nothing here parses it.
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
         * A featured goods item with its picture and price.
         */
        public static class FeatureditemBean {

            /**
             * Same four fields as ScenicspotBean but a separate type, so a list of one cannot
             * stand in for a list of the other.
             */
            private int id;
            private String title;
            private String images;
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
         * Tab of a home block: its label (className) and the channel, class, special and elite
         * filter for its list.
         */
        public static class MenuBean {

            /**
             * channelid and elite are numbers while classid and specialid are text, so the two
             * pairs reach callers in different forms.
             */
            private int channelid;
            private String classid;
            private int elite;
            private String specialid;
            private String className;

            /**
             * Getters return fields unchanged; a missing number reads as 0 and a missing text as
             * null.
             */
            public int getChannelid() {
                return channelid;
            }

            public String getClassid() {
                return classid;
            }

            public int getElite() {
                return elite;
            }

            public String getSpecialid() {
                return specialid;
            }

            public String getClassName() {
                return className;
            }
        }

        /**
         * One article of a home block; filled from HomeList when that block is reloaded.
         */
        public static class ArticleBean {

            /**
             * Unlike the other beans here, every field has a setter, so one article can be
             * overwritten in place with values copied from a fresh list.
             */
            private int id;
            private String title;
            private int hits;
            private String className;
            private String images;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Each setter changes only its own field, so a partial copy leaves the other fields
             * with their old values.
             */
            public void setHits(int hits) {
                this.hits = hits;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public int getHits() {
                return hits;
            }

            public String getClassName() {
                return className;
            }

            public String getImages() {
                return images;
            }
        }

        /**
         * Tab of the jctj block.
         */
        public static class JctjMenuBean extends MenuBean {
        }

        /**
         * One article of the jctj block.
         */
        public static class JctjDataBean extends ArticleBean {
        }

        /**
         * Tab of the mstj block.
         */
        public static class MstjMenuBean extends MenuBean {
        }

        /**
         * One article of the mstj block.
         */
        public static class MstjDataBean extends ArticleBean {
        }

        /**
         * Tab of the lygl block.
         */
        public static class LyglMenuBean extends MenuBean {
        }

        /**
         * One article of the lygl block.
         */
        public static class LyglDataBean extends ArticleBean {
        }

        /**
         * A district: cityData is the value sent as subcity, cityName its name, images its picture.
         */
        public static class XzqyDataBean {

            private String cityData;
            private String cityName;
            private String images;

            public String getCityData() {
                return cityData;
            }

            public String getCityName() {
                return cityName;
            }

            public String getImages() {
                return images;
            }
        }
    }
}
