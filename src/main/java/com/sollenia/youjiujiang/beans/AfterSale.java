package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Reply of aftersale.ashx?action=list: one page of the member's after-sale cases and their count.
 */
public class AfterSale {

    private int status;
    private String returnMsg;
    /**
     * The total given by the reply; list holds one page only, so count can exceed its size.
     */
    private int count;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One case: the goods line it is about (CartId, commodityId), its way and state, when it was asked for.
     */
    public static class ListBean {

        private int CartId;
        private int commodityId;
        private String CartImg;
        private String CommodityName;
        private String repairsTypeName;
        private String repairsStatusName;
        /**
         * Kept as the text received, not parsed into a date.
         */
        private String repairsDate;

        public int getCartId() {
            return CartId;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public String getCartImg() {
            return CartImg;
        }

        public String getCommodityName() {
            return CommodityName;
        }

        public String getRepairsTypeName() {
            return repairsTypeName;
        }

        public String getRepairsStatusName() {
            return repairsStatusName;
        }

        public String getRepairsDate() {
            return repairsDate;
        }
    }
}
