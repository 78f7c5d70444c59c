/*
 * Holds one page of favourite goods as a status, a returnMsg, a total count and a list of ListBean
 * entries, each with an id, title, image, price and hit count.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * My favourite goods (list.ashx?action=shopfollow).
 */
public class LoveGoods {

    private int status;
    private String returnMsg;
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
     * One favourite goods item.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String images;
        /**
         * The price arrives as text here, whereas GoodsList uses a Double; convert it before
         * comparing or summing.
         */
        private String price;
        private int hits;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public String getPrice() {
            return price;
        }

        public int getHits() {
            return hits;
        }
    }
}
