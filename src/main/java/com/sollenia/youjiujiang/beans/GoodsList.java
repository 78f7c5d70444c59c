/*
 * Holds one page of items: a status, a total count and a list of ListBean entries, each with an
 * id, title, image, class name, price, points cost, end time and view count.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * One page of content/goods items (routes, food, points goods, seckill).
 */
public class GoodsList {

    private int status;
    private int count;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One item.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String images;
        private String className;
        /**
         * The price is a boxed Double, so it is null when the reply leaves it out, unlike the int
         * fields, which fall back to 0. Unboxing a null price throws a NullPointerException.
         */
        private Double price;
        private int integral;
        private String overTime;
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

        public String getClassName() {
            return className;
        }

        public Double getPrice() {
            return price;
        }

        public int getIntegral() {
            return integral;
        }

        public String getOverTime() {
            return overTime;
        }

        public int getHits() {
            return hits;
        }
    }
}
