package com.sollenia.youjiujiang.beans;

/**
 * Reply of an image upload (upload.ashx): the path the image is kept at.
 */
public class UpFile {

    private int status;
    private String returnMsg;
    /**
     * Null when the reply carries no path, so read status before using it.
     */
    private String path;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getPath() {
        return path;
    }
}
