/*
 * Holds one scenic spot as flat read-only values: text fields, a location, a VR link and id, a
 * favourite flag, share fields, and two nested lists of article classes and tickets. Only getters
 * exist, so the fields are set from outside by name. Lists are null rather than empty when unset.
 * Int flags default to 0, which for collectStatus reads as not a favourite.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Scenic spot detail (content.ashx?action=scenicinfo), a flat object. gps is "lng,lat";
 * collectStatus 1 means it is a favourite.
 */
public class ScenicDetail {

    private int status;
    private int id;
    private String title;
    private String classname;
    private String images;
    private String descript;
    private String spsm;
    private String jtxx;
    private String kfsj;
    private String address;
    /**
     * A single string, so a caller wanting numbers must split at the comma: "1.5,2.5" gives
     * longitude 1.5 and latitude 2.5.
     */
    private String gps;
    private String gpsPicture;
    private String vrLink;
    private int vrId;
    private int collectStatus;
    private List<ClassArticleBean> classArticle;
    /**
     * Tickets keep their prices as strings, so comparing or adding them needs parsing first.
     */
    private List<TicketsBean> tickets;
    private String shareName;
    private String shareDescript;
    private String sharePicture;
    /**
     * The same four share fields as ShareContent, without its status and message.
     */
    private String shareLink;

    public int getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getClassname() {
        return classname;
    }

    public String getImages() {
        return images;
    }

    public String getDescript() {
        return descript;
    }

    public String getSpsm() {
        return spsm;
    }

    public String getJtxx() {
        return jtxx;
    }

    public String getKfsj() {
        return kfsj;
    }

    public String getAddress() {
        return address;
    }

    public String getGps() {
        return gps;
    }

    public String getGpsPicture() {
        return gpsPicture;
    }

    public String getVrLink() {
        return vrLink;
    }

    public int getVrId() {
        return vrId;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public List<ClassArticleBean> getClassArticle() {
        return classArticle;
    }

    public List<TicketsBean> getTickets() {
        return tickets;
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
     * An article class shown under the spot.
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
     * A ticket of the spot; detail is HTML, hh the ticket's attribute id.
     */
    public static class TicketsBean {

        private int id;
        private String title;
        private String descript;
        private String detail;
        /**
         * A string although it is an id, so compare it as text or parse it first.
         */
        private String hh;
        /**
         * price and price2 are both strings; nothing here says which is higher or which is shown.
         */
        private String price;
        private String price2;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescript() {
            return descript;
        }

        public String getDetail() {
            return detail;
        }

        public String getHh() {
            return hh;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice2() {
            return price2;
        }
    }
}
