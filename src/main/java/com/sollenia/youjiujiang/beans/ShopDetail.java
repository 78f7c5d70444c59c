package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Store (hotel, agency...) detail (content.ashx?action=storeinfo), a flat object. GPS is the
 * distance in km; GsComment 0 turns reviews off; GsAttribute 1 or 2 marks a hotel, which has
 * hotelData.
 */
public class ShopDetail {

    private int status;
    private int GsId;
    private String GsName;
    private String GsPic;
    private String GsHours;
    private String GsAddress;
    private String GsLxtell;
    private String GsIntro;
    private String GsContent;
    private String GsFen2;
    private String GsVr;
    private String GsVrLink;
    private String gpsPicture;
    private double GPS;
    private int collectStatus;
    private int GsComment;
    private int GsAttribute;
    private HotelDataBean hotelData;
    private PhotoListBean photoList;
    private List<ClassArticleBean> classArticle;
    private int quanId;
    private int groupId;
    private String lat;
    private String lng;
    private String shareName;
    private String shareDescript;
    private String sharePicture;
    private String shareLink;

    public int getStatus() {
        return status;
    }

    public int getGsId() {
        return GsId;
    }

    public String getGsName() {
        return GsName;
    }

    public String getGsPic() {
        return GsPic;
    }

    public String getGsHours() {
        return GsHours;
    }

    public String getGsAddress() {
        return GsAddress;
    }

    public String getGsLxtell() {
        return GsLxtell;
    }

    public String getGsIntro() {
        return GsIntro;
    }

    public String getGsContent() {
        return GsContent;
    }

    public String getGsFen2() {
        return GsFen2;
    }

    public String getGsVr() {
        return GsVr;
    }

    public String getGsVrLink() {
        return GsVrLink;
    }

    public String getGpsPicture() {
        return gpsPicture;
    }

    public double getGPS() {
        return GPS;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public int getGsComment() {
        return GsComment;
    }

    public int getGsAttribute() {
        return GsAttribute;
    }

    public HotelDataBean getHotelData() {
        return hotelData;
    }

    public PhotoListBean getPhotoList() {
        return photoList;
    }

    public List<ClassArticleBean> getClassArticle() {
        return classArticle;
    }

    public int getQuanId() {
        return quanId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getShareName() {
        return shareName;
    }

    public String getShareDescript() {
        return shareDescript;
    }

    public String getSharePicture() {
        return sharePicture;
    }

    public String getShareLink() {
        return shareLink;
    }

    /**
     * Hotel facilities: jcss, xxss and fwss are '|'-separated lists; kfsum is the room count.
     */
    public static class HotelDataBean {

        private String jcss;
        private String xxss;
        private String fwss;
        private String ketime;
        private String zxtime;
        private int kfsum;

        public String getJcss() {
            return jcss;
        }

        public String getXxss() {
            return xxss;
        }

        public String getFwss() {
            return fwss;
        }

        public String getKetime() {
            return ketime;
        }

        public String getZxtime() {
            return zxtime;
        }

        public int getKfsum() {
            return kfsum;
        }
    }

    /**
     * The store's photo groups.
     */
    public static class PhotoListBean {

        private int status;
        private List<ListBeanX> list;

        public int getStatus() {
            return status;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * A photo group.
         */
        public static class ListBeanX {

            private String photoGroupName;
            private List<ListBean> list;

            public String getPhotoGroupName() {
                return photoGroupName;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One item of a photo group: its name and picture.
             */
            public static class ListBean {

                private String photoName;
                private String photoPath;

                public String getPhotoName() {
                    return photoName;
                }

                public String getPhotoPath() {
                    return photoPath;
                }
            }
        }
    }

    /**
     * An article class shown under the store.
     */
    public static class ClassArticleBean {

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
     * A coupon of the store.
     */
    public static class CouponListBean {

        private String couponName;
        private String couponType;
        private String qmoney;

        public String getCouponName() {
            return couponName;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getQmoney() {
            return qmoney;
        }
    }
}
