/*
 * Wraps the recommended-store reply as a status plus a list of store entries. Their money, start
 * and label values stay as strings, and their GPS value is a double.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Recommended stores (list.ashx?action=recommendstore).
 */
public class QvkanKan {

    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One recommended store; GPS is its distance.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String images;
        private String storeLabel;
        private String storeMoney;
        private String storeStart;
        /**
         * A double, unlike the string fields above. With no value filled it reads 0.0, the same as
         * a store at zero distance.
         */
        private double GPS;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public String getStoreLabel() {
            return storeLabel;
        }

        public String getStoreMoney() {
            return storeMoney;
        }

        public String getStoreStart() {
            return storeStart;
        }

        public double getGPS() {
            return GPS;
        }
    }
}
