/*
 * Holds status, errcode, an untyped returnMsg and one ContentBean, each set and read through plain
 * accessors with no checks. The outer toString includes ContentBean.toString, or null when no
 * content has been set.
 */
package com.sollenia.youjiujiang.beans;

public class StoresImpleinfo {

    @Override
    public String toString() {
        return "StoresImpleinfo{" +
                "status=" + status +
                ", returnMsg=" + returnMsg +
                ", errcode=" + errcode +
                ", content=" + content +
                '}';
    }

    /**
     * Both ints default to 0, so an unset status or errcode cannot be told apart from an explicit
     * 0.
     */
    private int status;
    private Object returnMsg;
    private int errcode;
    /**
     * Starts null, so getContent().getGsName() on an instance whose content was never set throws
     * NullPointerException.
     */
    private ContentBean content;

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

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Mixes int fields (GsId, GsStart) with Strings: the ints default to 0 and the Strings to null
     * until set.
     */
    public static class ContentBean {

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and ints are not, so GsId 7 with no name set
            // prints as GsId=7, GsName='null'.
            return "ContentBean{" +
                    "GsId=" + GsId +
                    ", GsName='" + GsName + '\'' +
                    ", GsPic='" + GsPic + '\'' +
                    ", GsLabel='" + GsLabel + '\'' +
                    ", GsStart=" + GsStart +
                    ", GsFen2='" + GsFen2 + '\'' +
                    ", couponList='" + couponList + '\'' +
                    '}';
        }

        private int GsId;
        private String GsName;
        private String GsPic;
        private String GsLabel;
        private int GsStart;
        private String GsFen2;
        /**
         * Despite its name, couponList is a single String, not a collection, and toString quotes
         * it like the other Strings.
         */
        private String couponList;

        public int getGsId() {
            return GsId;
        }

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

        public String getGsLabel() {
            return GsLabel;
        }

        public void setGsLabel(String GsLabel) {
            this.GsLabel = GsLabel;
        }

        public int getGsStart() {
            return GsStart;
        }

        public void setGsStart(int GsStart) {
            this.GsStart = GsStart;
        }

        public String getGsFen2() {
            return GsFen2;
        }

        public void setGsFen2(String GsFen2) {
            this.GsFen2 = GsFen2;
        }

        public String getCouponList() {
            return couponList;
        }

        public void setCouponList(String couponList) {
            this.couponList = couponList;
        }
    }
}
