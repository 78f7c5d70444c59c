package com.sollenia.youjiujiang.beans;

/**
 * Photo wall of a store (store.ashx?action=storephoto).
 */
public class StorePhoto {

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
