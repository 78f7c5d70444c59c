/*
 * Holds one page of records: a status code, a message of any type, two counts, the page size and
 * index, and a list of ListBean rows. Each row is a flat set of ids, time strings, money strings,
 * coupon descriptors and store details. Every field in both classes has a getter and setter pair
 * that does no checks, so any value, null or negative, is stored as given. toString on the outer
 * object prints the list through List.toString, which calls each row's toString, giving one nested
 * text dump.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

public class HeXiaoJiLu {

    private int status;
    /**
     * Typed as Object, so the holder accepts any kind of value, null included; string
     * concatenation in toString prints a null as returnMsg=null.
     */
    private Object returnMsg;
    /**
     * allcount and count are separate ints with no relation enforced here; either one reads 0 if
     * it is never set.
     */
    private int allcount;
    private int count;
    private int pagesize;
    private int pageindex;
    /**
     * Null until setList is called, so callers that iterate getList must check for null first. The
     * same list reference is stored and returned, so changes a caller makes through it are seen by
     * this holder.
     */
    private List<ListBean> list;

    @Override
    public String toString() {
        // Example: a freshly built object prints HeXiaoJiLu{status=0, returnMsg=null, allcount=0,
        // count=0, pagesize=0, pageindex=0, list=null}.
        return "HeXiaoJiLu{" +
                "status=" + status +
                ", returnMsg=" + returnMsg +
                ", allcount=" + allcount +
                ", count=" + count +
                ", pagesize=" + pagesize +
                ", pageindex=" + pageindex +
                ", list=" + list +
                '}';
    }

    public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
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
     * Static nested, so rows can be created with new HeXiaoJiLu.ListBean() without an outer
     * instance. Ids and couponSygz are ints, while times and money amounts are Strings, so no
     * parsing or number format is applied here.
     */
    public static class ListBean {

        private int SnNewId;
        private String SnPh;
        private String SnAddTime;
        private String SnEndTime;
        private int memberId;
        private String Atitle;
        private String Aimages;
        private String QzjContent;
        private String Qmoney;
        private String QxzMoney;
        private String couponName;
        private String couponType;
        private String couponSyxz;
        private String couponSyfw;
        private int couponSygz;
        private int StoreId;
        private String StoreName;
        private String SnSyTime;

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and ints are not; a row with only SnNewId
            // set to 7 starts ListBean{SnNewId=7, SnPh='null', so a null string prints as the
            // quoted word null.
            return "ListBean{" +
                    "SnNewId=" + SnNewId +
                    ", SnPh='" + SnPh + '\'' +
                    ", SnAddTime='" + SnAddTime + '\'' +
                    ", SnEndTime='" + SnEndTime + '\'' +
                    ", memberId=" + memberId +
                    ", Atitle='" + Atitle + '\'' +
                    ", Aimages='" + Aimages + '\'' +
                    ", QzjContent='" + QzjContent + '\'' +
                    ", Qmoney='" + Qmoney + '\'' +
                    ", QxzMoney='" + QxzMoney + '\'' +
                    ", couponName='" + couponName + '\'' +
                    ", couponType='" + couponType + '\'' +
                    ", couponSyxz='" + couponSyxz + '\'' +
                    ", couponSyfw='" + couponSyfw + '\'' +
                    ", couponSygz=" + couponSygz +
                    ", StoreId=" + StoreId +
                    ", StoreName='" + StoreName + '\'' +
                    ", SnSyTime='" + SnSyTime + '\'' +
                    ", SnSyDian='" + SnSyDian + '\'' +
                    ", StoreHours='" + StoreHours + '\'' +
                    ", StoreLabel='" + StoreLabel + '\'' +
                    '}';
        }

        public String getStoreHours() {
            return StoreHours;
        }

        public void setStoreHours(String storeHours) {
            StoreHours = storeHours;
        }

        public String getStoreLabel() {
            return StoreLabel;
        }

        public void setStoreLabel(String storeLabel) {
            StoreLabel = storeLabel;
        }

        /**
         * These fields are declared after toString and the getters that read them; Java allows
         * this because method bodies may use fields declared later in the class.
         */
        private String StoreHours;
        private String StoreLabel;
        private String SnSyDian;
        public int getSnNewId() {
            return SnNewId;
        }

        public void setSnNewId(int snNewId) {
            // The parameter differs from the field SnNewId only in case, so the bare name on the
            // left is the field; memberId and the coupon fields share the parameter's exact name
            // and therefore need this.
            SnNewId = snNewId;
        }

        public String getSnPh() {
            return SnPh;
        }

        public void setSnPh(String snPh) {
            SnPh = snPh;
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
    }
}
