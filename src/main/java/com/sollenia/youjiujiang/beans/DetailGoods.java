/*
 * Holds an item detail reply: a status, a returnMsg, a list of ContentBean for the item itself and
 * a list of FieldsBean with its custom fields. Both are lists, so a caller that wants the first
 * element must first check that the list is neither null nor empty. ContentBean carries price,
 * sales, images, the HTML body, a store id and share data. FieldsBean carries MY_-prefixed text
 * fields, whose names must stay exactly as they are.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Detail of a content item (route, room...): its content and its custom fields.
 */
public class DetailGoods {

    private int status;
    private List<ContentBean> content;
    private List<FieldsBean> fields;
    private String returnMsg;

    public int getStatus() {
        return status;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public List<FieldsBean> getFields() {
        return fields;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    /**
     * The item itself.
     */
    public static class ContentBean {

        private int id;
        private int classid;
        private String title;
        private String text3;
        /**
         * The price is text, unlike the int sales count; parse it before any arithmetic.
         */
        private String price;
        private int sales;
        /** Comma-separated image paths. */
        private String imagesAll;
        /** HTML. */
        private String content;
        /**
         * storeId is text, not an int, so compare it as a string or parse it first.
         */
        private String storeId;
        private String shareName;
        private String shareDescript;
        private String sharePicture;
        /**
         * The four share fields form one set (name, description, picture and link), and any of
         * them may be null if the reply leaves it out.
         */
        private String shareLink;

        public int getId() {
            return id;
        }

        public int getClassid() {
            return classid;
        }

        public String getTitle() {
            return title;
        }

        public String getText3() {
            return text3;
        }

        public String getPrice() {
            return price;
        }

        public int getSales() {
            return sales;
        }

        public String getImagesAll() {
            return imagesAll;
        }

        public String getContent() {
            return content;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getShareName() {
            return shareName;
        }

        public String getShareDescript() {
            return shareDescript;
        }

        public String getSharePicture() {
            return sharePicture;
        }

        public String getShareLink() {
            return shareLink;
        }
    }

    /**
     * Custom fields of the item (route notes, room details).
     */
    public static class FieldsBean {

        /**
         * Each custom field is a String that stays null when the reply leaves it out, so check for
         * null before displaying it.
         */
        private String MY_cost_description;
        private String MY_booking_instructions;
        private String MY_chuanghu;
        private String MY_chuangxing;
        private String MY_jiachuang;
        private String MY_loucheng;
        private String MY_mianji;

        public String getMY_cost_description() {
            return MY_cost_description;
        }

        public String getMY_booking_instructions() {
            return MY_booking_instructions;
        }

        public String getMY_chuanghu() {
            return MY_chuanghu;
        }

        public String getMY_chuangxing() {
            return MY_chuangxing;
        }

        public String getMY_jiachuang() {
            return MY_jiachuang;
        }

        public String getMY_loucheng() {
            return MY_loucheng;
        }

        public String getMY_mianji() {
            return MY_mianji;
        }
    }
}
