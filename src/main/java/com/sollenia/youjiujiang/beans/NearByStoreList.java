/*
 * Holds one page of a store listing as plain mutable beans: the outer class carries the response
 * status fields and paging numbers, and the nested ListBean holds one store entry. Values enter
 * only through the no-argument constructor and setters and leave through getters, with no
 * validation or derived values. Every int therefore starts at 0, GPS at 0.0 and every reference at
 * null until it is set. Calling toString on the outer object descends into each ListBean through
 * the list's own toString, giving one string for the whole page.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

public class NearByStoreList {

    /**
     * status and errcode are kept as independent ints; nothing here relates one to the other or
     * treats any value as success.
     */
    private int status;
    /**
     * returnMsg is typed Object, so any value can be stored; string concatenation in toString
     * prints the text null when it is unset.
     */
    private Object returnMsg;
    private int errcode;
    /**
     * count is stored apart from list and is never compared with list.size(), so a page holding 10
     * entries can carry a count of 250 or of 0 without any error here.
     */
    private int count;
    /**
     * pagesize and pageindex are stored as given; no check keeps them positive or consistent with
     * the list length.
     */
    private int pagesize;
    private int pageindex;
    /**
     * list stays null until setList is called, and getList then returns that same reference, so
     * callers that add or remove entries change this object's contents.
     */
    private List<ListBean> list;

    @Override
    public String toString() {
        // Ints and the Object print bare, while list prints through its own toString, so a null
        // list shows as list=null and an empty one as list=[].
        return "NearByStoreList{" +
                "status=" + status +
                ", returnMsg=" + returnMsg +
                ", errcode=" + errcode +
                ", count=" + count +
                ", pagesize=" + pagesize +
                ", pageindex=" + pageindex +
                ", list=" + list +
                '}';
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(Object returnMsg) {
        this.returnMsg = returnMsg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to it show up
     * here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One store entry with independent fields; Lng and Lat are held as Strings that nothing here
     * parses into numbers, while GPS is already a double.
     */
    public static class ListBean {

        private int GsId;
        private String GsName;
        private String GsPic;
        private String GsAddress;
        private String GsLxren;
        private String GsLxtell;
        private String GsLabel;
        private String GsHours;
        private String text1;
        private int GsStart;
        private String GsFen2;
        private String GsMoney;
        private int GsLevel;
        private String quanName;
        private int GsHot;
        private int commentCount;
        private String GsMap;
        private String Lng;
        private String Lat;
        private int zoom;
        /**
         * GPS defaults to 0.0, which toString prints as GPS=0.0, the same as a stored zero.
         */
        private double GPS;
        private String price;
        private String price2;
        private String couponList;


        @Override
        public String toString() {
            // String fields are wrapped in single quotes and numbers are not, and a null String
            // still gets quotes. An entry with GsId 3, GsName "A" and nothing else set prints as
            // ListBean{GsId=3, GsName='A', GsPic='null', ..., zoom=0, GPS=0.0, ...}, where 'null'
            // looks the same as the four-letter text.
            return "ListBean{" +
                    "GsId=" + GsId +
                    ", GsName='" + GsName + '\'' +
                    ", GsPic='" + GsPic + '\'' +
                    ", GsAddress='" + GsAddress + '\'' +
                    ", GsLxren='" + GsLxren + '\'' +
                    ", GsLxtell='" + GsLxtell + '\'' +
                    ", GsLabel='" + GsLabel + '\'' +
                    ", GsHours='" + GsHours + '\'' +
                    ", text1='" + text1 + '\'' +
                    ", GsStart=" + GsStart +
                    ", GsFen2='" + GsFen2 + '\'' +
                    ", GsMoney='" + GsMoney + '\'' +
                    ", GsLevel=" + GsLevel +
                    ", quanName='" + quanName + '\'' +
                    ", GsHot=" + GsHot +
                    ", commentCount=" + commentCount +
                    ", GsMap='" + GsMap + '\'' +
                    ", Lng='" + Lng + '\'' +
                    ", Lat='" + Lat + '\'' +
                    ", zoom=" + zoom +
                    ", GPS=" + GPS +
                    ", price='" + price + '\'' +
                    ", price2='" + price2 + '\'' +
                    ", couponList='" + couponList + '\'' +
                    '}';
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public String getGsFen2() {
            return GsFen2;
        }

        public void setGsFen2(String GsFen2) {
            this.GsFen2 = GsFen2;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice2() {
            return price2;
        }

        public void setPrice2(String price2) {
            this.price2 = price2;
        }

        public int getGsLevel() {
            return GsLevel;
        }

        public void setGsLevel(int GsLevel) {
            this.GsLevel = GsLevel;
        }

        public int getGsId() {
            return GsId;
        }

        /**
         * The parameter has the same name as the field, so the this. prefix is what makes the
         * assignment reach the field; without it the parameter would be assigned to itself and
         * GsId would stay 0.
         */
        public void setGsId(int GsId) {
            this.GsId = GsId;
        }

        public String getGsName() {
            return GsName;
        }

        public void setGsName(String GsName) {
            this.GsName = GsName;
        }

        public String getGsPic() {
            return GsPic;
        }

        public void setGsPic(String GsPic) {
            this.GsPic = GsPic;
        }

        public String getGsAddress() {
            return GsAddress;
        }

        public void setGsAddress(String GsAddress) {
            this.GsAddress = GsAddress;
        }

        public String getGsLxren() {
            return GsLxren;
        }

        public void setGsLxren(String GsLxren) {
            this.GsLxren = GsLxren;
        }

        public String getGsLxtell() {
            return GsLxtell;
        }

        public void setGsLxtell(String GsLxtell) {
            this.GsLxtell = GsLxtell;
        }

        public String getGsLabel() {
            return GsLabel;
        }

        public void setGsLabel(String GsLabel) {
            this.GsLabel = GsLabel;
        }

        public String getGsHours() {
            return GsHours;
        }

        public void setGsHours(String GsHours) {
            this.GsHours = GsHours;
        }

        public int getGsStart() {
            return GsStart;
        }

        public void setGsStart(int GsStart) {
            this.GsStart = GsStart;
        }

        public String getGsMoney() {
            return GsMoney;
        }

        public void setGsMoney(String GsMoney) {
            this.GsMoney = GsMoney;
        }

        public String getQuanName() {
            return quanName;
        }

        public void setQuanName(String quanName) {
            this.quanName = quanName;
        }

        public int getGsHot() {
            return GsHot;
        }

        public void setGsHot(int GsHot) {
            this.GsHot = GsHot;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getGsMap() {
            return GsMap;
        }

        public void setGsMap(String GsMap) {
            this.GsMap = GsMap;
        }

        public String getLng() {
            return Lng;
        }

        public void setLng(String Lng) {
            this.Lng = Lng;
        }

        public String getLat() {
            return Lat;
        }

        public void setLat(String Lat) {
            this.Lat = Lat;
        }

        public int getZoom() {
            return zoom;
        }

        public void setZoom(int zoom) {
            this.zoom = zoom;
        }

        public double getGPS() {
            return GPS;
        }

        public void setGPS(double GPS) {
            this.GPS = GPS;
        }

        public String getCouponList() {
            return couponList;
        }

        /**
         * couponList is held as one String, not a List; nothing here splits or parses it.
         */
        public void setCouponList(String couponList) {
            this.couponList = couponList;
        }
    }
}
