/*
 * Holds one page of coupon rows: status, a message of any type, a count, page size and index, and
 * a list of ListBean entries. Each row carries id, status and time fields, title and image text,
 * money amounts as Strings, coupon descriptors, store details and two int type fields. Fields are
 * written through unchecked setters and read back through getters, except aid, which has a getter
 * only. toString nests each row's toString through the list's own toString.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

public class MyCouponList {

    private int status;
    /**
     * Object-typed, so any value or null is accepted and printed through concatenation.
     */
    private Object returnMsg;
    private int count;
    private int pagesize;
    private int pageindex;
    /**
     * Null until setList runs; getList returns the stored reference, not a copy, so a caller
     * adding rows to it changes this holder's list.
     */
    private List<ListBean> list;

    @Override
    public String toString() {
        // A freshly built object prints MyCouponList{status=0, returnMsg=null, count=0,
        // pagesize=0, pageindex=0, list=null}; unlike HeXiaoJiLu there is no allcount field.
        return "MyCouponList{" +
                "status=" + status +
                ", returnMsg=" + returnMsg +
                ", count=" + count +
                ", pagesize=" + pagesize +
                ", pageindex=" + pageindex +
                ", list=" + list +
                '}';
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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested row type, created without an outer instance. It has every field of
     * HeXiaoJiLu.ListBean plus SnStatus, Adescript, AxfType and aid, but it is a separate class,
     * so one cannot be assigned to the other.
     */
    public static class ListBean {

        private int SnNewId;
        private String SnPh;
        /**
         * Int with no range check; any value the setter receives is kept, and it is 0 by default.
         */
        private int SnStatus;
        private String SnAddTime;
        private String SnEndTime;
        private int memberId;
        private String Atitle;
        private String Aimages;
        private String Adescript;
        private String QzjContent;
        /**
         * Money amounts are Strings, so no rounding or number format is applied; parse them before
         * comparing or adding.
         */
        private String Qmoney;
        private String QxzMoney;
        private String couponName;
        private String couponType;
        private String couponSyxz;
        private String couponSyfw;
        private int couponSygz;
        private int StoreId;
        private String StoreName;
        private String StoreHours;
        private String StoreLabel;
        private String SnSyTime;
        private String SnSyDian;
        /**
         * Ints default to 0, so a row whose AxfType was never set reads 0 and cannot be told apart
         * from an explicit 0.
         */
        private int AxfType;
        /** The coupon kind it was given from (couponview's aid). */
        private int aid;

        /**
         * The only accessor for aid; this class has no setter for it, so on a newly built row it
         * returns 0.
         */
        public int getAid() {
            return aid;
        }

        @Override
        public String toString() {
            // Qmoney and QxzMoney are printed without quotes while the other Strings are quoted,
            // so "12" shows as Qmoney=12 and null as Qmoney=null; aid is left out of the text
            // entirely.
            return "ListBean{" +
                    "SnNewId=" + SnNewId +
                    ", SnPh='" + SnPh + '\'' +
                    ", SnStatus=" + SnStatus +
                    ", SnAddTime='" + SnAddTime + '\'' +
                    ", SnEndTime='" + SnEndTime + '\'' +
                    ", memberId=" + memberId +
                    ", Atitle='" + Atitle + '\'' +
                    ", Aimages='" + Aimages + '\'' +
                    ", Adescript='" + Adescript + '\'' +
                    ", QzjContent='" + QzjContent + '\'' +
                    ", Qmoney=" + Qmoney +
                    ", QxzMoney=" + QxzMoney +
                    ", couponName='" + couponName + '\'' +
                    ", couponType='" + couponType + '\'' +
                    ", couponSyxz='" + couponSyxz + '\'' +
                    ", couponSyfw='" + couponSyfw + '\'' +
                    ", couponSygz=" + couponSygz +
                    ", StoreId=" + StoreId +
                    ", StoreName='" + StoreName + '\'' +
                    ", StoreHours='" + StoreHours + '\'' +
                    ", StoreLabel='" + StoreLabel + '\'' +
                    ", SnSyTime='" + SnSyTime + '\'' +
                    ", SnSyDian='" + SnSyDian + '\'' +
                    ", AxfType=" + AxfType +
                    '}';
        }

        public String getStoreHours() {
            return StoreHours;
        }

        public void setStoreHours(String storeHours) {
            // Capitalised field names differ from the lowercase parameters, so the bare assignment
            // targets the field; fields such as couponName share the parameter's exact name and
            // need this.
            StoreHours = storeHours;
        }

        public String getStoreLabel() {
            return StoreLabel;
        }

        public void setStoreLabel(String storeLabel) {
            StoreLabel = storeLabel;
        }

        public int getSnNewId() {
            return SnNewId;
        }

        public void setSnNewId(int snNewId) {
            SnNewId = snNewId;
        }

        public String getSnPh() {
            return SnPh;
        }

        public void setSnPh(String snPh) {
            SnPh = snPh;
        }

        public int getSnStatus() {
            return SnStatus;
        }

        public void setSnStatus(int snStatus) {
            SnStatus = snStatus;
        }

        public String getSnAddTime() {
            return SnAddTime;
        }

        public void setSnAddTime(String snAddTime) {
            SnAddTime = snAddTime;
        }

        public String getSnEndTime() {
            return SnEndTime;
        }

        public void setSnEndTime(String snEndTime) {
            SnEndTime = snEndTime;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getAtitle() {
            return Atitle;
        }

        public void setAtitle(String atitle) {
            Atitle = atitle;
        }

        public String getAimages() {
            return Aimages;
        }

        public void setAimages(String aimages) {
            Aimages = aimages;
        }

        public String getAdescript() {
            return Adescript;
        }

        public void setAdescript(String adescript) {
            Adescript = adescript;
        }

        public String getQzjContent() {
            return QzjContent;
        }

        public void setQzjContent(String qzjContent) {
            QzjContent = qzjContent;
        }

        public String getQmoney() {
            return Qmoney;
        }

        public void setQmoney(String qmoney) {
            Qmoney = qmoney;
        }

        public String getQxzMoney() {
            return QxzMoney;
        }

        public void setQxzMoney(String qxzMoney) {
            QxzMoney = qxzMoney;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getCouponSyxz() {
            return couponSyxz;
        }

        public void setCouponSyxz(String couponSyxz) {
            this.couponSyxz = couponSyxz;
        }

        public String getCouponSyfw() {
            return couponSyfw;
        }

        public void setCouponSyfw(String couponSyfw) {
            this.couponSyfw = couponSyfw;
        }

        public int getCouponSygz() {
            return couponSygz;
        }

        public void setCouponSygz(int couponSygz) {
            this.couponSygz = couponSygz;
        }

        public int getStoreId() {
            return StoreId;
        }

        public void setStoreId(int storeId) {
            StoreId = storeId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }

        public String getSnSyTime() {
            return SnSyTime;
        }

        public void setSnSyTime(String snSyTime) {
            SnSyTime = snSyTime;
        }

        public String getSnSyDian() {
            return SnSyDian;
        }

        public void setSnSyDian(String snSyDian) {
            SnSyDian = snSyDian;
        }

        public int getAxfType() {
            return AxfType;
        }

        public void setAxfType(int axfType) {
            AxfType = axfType;
        }
    }
}
