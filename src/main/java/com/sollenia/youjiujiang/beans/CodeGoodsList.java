/*
 * Holds the promotable goods reply: a status and a list of items, each with id, title, image,
 * price and two bonus amounts.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Goods a member can promote, with the commission earned on each.
 */
public class CodeGoodsList {

    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One promotable goods item.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String images;
        /**
         * Price and both bonuses are strings, so any sum or comparison needs parsing first.
         */
        private String price;
        private String bonus;
        private String mybonus;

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

        public String getBonus() {
            return bonus;
        }

        public String getMybonus() {
            return mybonus;
        }
    }
}
