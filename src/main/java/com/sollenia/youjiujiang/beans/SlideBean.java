package com.sollenia.youjiujiang.beans;

/**
 * A slide or ad picture as the server sends it in several replies: photoConType says what
 * photoLink points at (area, URL or an id), photoPath is its picture.
 */
public class SlideBean {

    /**
     * Decides how photoLink is read, so check this type before using the link.
     */
    private int photoConType;
    private int photoId;
    private String photoLink;
    private String photoPath;

    public int getPhotoConType() {
        return photoConType;
    }

    public int getPhotoId() {
        return photoId;
    }

    public String getPhotoLink() {
        return photoLink;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
