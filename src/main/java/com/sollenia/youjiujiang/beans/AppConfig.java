package com.sollenia.youjiujiang.beans;

/**
 * App start-up configuration: status, version, copyright and the splash advert.
 */
public class AppConfig {

    private int status;
    private String returnMsg;
    private int appStatus;
    /** Version code sent as text, e.g. "12". */
    private String appVersion;
    private String appCacheVersion;
    private String appCopyRight;
    private AppAdBean appAd;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public int getAppStatus() {
        return appStatus;
    }

    /**
     * Kept as text, so comparing it with an installed version code needs parsing first; "12"
     * parses to 12.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public String getAppCacheVersion() {
        return appCacheVersion;
    }

    public String getAppCopyRight() {
        return appCopyRight;
    }

    /**
     * Null when the reply sets no advert, so it must be checked before its photoId is read.
     */
    public AppAdBean getAppAd() {
        return appAd;
    }

    /**
     * The splash advert; photoId 0 means none.
     */
    public static class AppAdBean {

        private int photoId;
        private String photoName;
        private String photoPath;
        private String photoLink;

        public int getPhotoId() {
            return photoId;
        }

        public String getPhotoName() {
            return photoName;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public String getPhotoLink() {
            return photoLink;
        }
    }
}
