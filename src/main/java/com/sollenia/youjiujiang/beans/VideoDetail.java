package com.sollenia.youjiujiang.beans;

/**
 * Video detail (quanjinwa.ashx?action=videoinfo): the video's address, texts, its like count and whether the
 * member keeps it as a favourite.
 */
public class VideoDetail {

    private int status;
    private String returnMsg;
    private String title;
    private String video;
    private String descript;
    /**
     * A separate count from conUp, which holds the likes.
     */
    private int hits;
    private String className;
    /** Like count. */
    private int conUp;
    /** 1 = a favourite of the member. */
    private int isCollect;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public String getDescript() {
        return descript;
    }

    public int getHits() {
        return hits;
    }

    public String getClassName() {
        return className;
    }

    public int getConUp() {
        return conUp;
    }

    public int getIsCollect() {
        return isCollect;
    }
}
