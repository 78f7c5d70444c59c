package com.sollenia.youjiujiang.beans;

/**
 * Recommended stores (list.ashx?action=recommendstore).
 */
public class QvkanKan {

    /**
     * One recommended store; GPS is its distance.
     */
    public static class ListBean {

        private String title;
        private String images;
        private String storeLabel;
        private String storeMoney;
        private String storeStart;
        private double GPS;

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
