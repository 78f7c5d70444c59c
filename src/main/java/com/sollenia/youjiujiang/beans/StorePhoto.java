/*
 * Read-only holder of a store's photo wall reply: a status, a count and the photos, each with a
 * name and a preview path. No member sets a field, so any part the reply lacks stays null or 0.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Photo wall of a store (store.ashx?action=storephoto).
 */
public class StorePhoto {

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
     * One photo.
     */
    public static class ListBean {

        private String photoName;
        private String photoPreviewPath;

        public String getPhotoName() {
            return photoName;
        }

        public String getPhotoPreviewPath() {
            return photoPreviewPath;
        }
    }
}
