/*
 * Holds the share reply: a status, a message and four strings for the share's name, description,
 * picture and link. ScenicDetail and ShopDetail carry the same four share fields inline.
 */
package com.sollenia.youjiujiang.beans;

/**
 * Share text and link (content.ashx?action=shareinfo).
 */
public class ShareContent {

    private int status;
    private String returnMsg;
    private String shareName;
    private String shareDescript;
    private String sharePicture;
    private String shareLink;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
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
