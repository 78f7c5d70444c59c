/*
 * Holds a paged list of ListBean entries together with status, an untyped returnMsg, count,
 * pagesize and pageindex. Unlike RoomList and RouteData, it has no errcode field. Setters store
 * values as given, getters return them (the list by reference), and toString prints the outer
 * fields followed by each entry's own toString. No method derives or checks paging values or entry
 * contents.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

public class ShangQuanList {

    @Override
    public String toString() {
        return "ShangQuanList{" +
                "status=" + status +
                ", returnMsg=" + returnMsg +
                ", count=" + count +
                ", pagesize=" + pagesize +
                ", pageindex=" + pageindex +
                ", list=" + list +
                '}';
    }

    private int status;
    private Object returnMsg;
    /**
     * count, pagesize and pageindex are independent ints that default to 0. Nothing here computes
     * one from the others or from list.size(), and nothing fixes whether pageindex starts at 0 or
     * 1.
     */
    private int count;
    private int pagesize;
    private int pageindex;
    /**
     * Starts null, so callers must check it before iterating. getList returns this same reference,
     * so edits through it change this object.
     */
    private List<ListBean> list;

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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list. Lng, Lat and GPS are Strings and zoom is an int, so numeric use of
     * the Strings needs parsing by the caller.
     */
    public static class ListBean {

        @Override
        public String toString() {
            return "ListBean{" +
                    "quanId=" + quanId +
                    ", quanName='" + quanName + '\'' +
                    ", quanPicture='" + quanPicture + '\'' +
                    ", quanVrPicture='" + quanVrPicture + '\'' +
                    ", quanVrLink='" + quanVrLink + '\'' +
                    ", quanMap='" + quanMap + '\'' +
                    ", Lng='" + Lng + '\'' +
                    ", Lat='" + Lat + '\'' +
                    ", zoom=" + zoom +
                    ", GPS='" + GPS + '\'' +
                    '}';
        }

        private int quanId;
        private String quanName;
        private String quanPicture;
        private String quanVrPicture;
        private String quanVrLink;
        private String quanMap;
        /**
         * Lng, Lat and GPS keep their capitalised names in the accessors getLng, getLat and getGPS
         * and in the toString output.
         */
        private String Lng;
        private String Lat;
        /**
         * An int defaulting to 0; no range is checked when it is set.
         */
        private int zoom;
        private String GPS;

        public int getQuanId() {
            return quanId;
        }

        public void setQuanId(int quanId) {
            this.quanId = quanId;
        }

        public String getQuanName() {
            return quanName;
        }

        public void setQuanName(String quanName) {
            this.quanName = quanName;
        }

        public String getQuanPicture() {
            return quanPicture;
        }

        public void setQuanPicture(String quanPicture) {
            this.quanPicture = quanPicture;
        }

        public String getQuanVrPicture() {
            return quanVrPicture;
        }

        public void setQuanVrPicture(String quanVrPicture) {
            this.quanVrPicture = quanVrPicture;
        }

        public String getQuanVrLink() {
            return quanVrLink;
        }

        public void setQuanVrLink(String quanVrLink) {
            this.quanVrLink = quanVrLink;
        }

        public String getQuanMap() {
            return quanMap;
        }

        public void setQuanMap(String quanMap) {
            this.quanMap = quanMap;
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

        public String getGPS() {
            return GPS;
        }

        public void setGPS(String GPS) {
            this.GPS = GPS;
        }
    }
}
