/*
 * Stand-in for ShareSDK (cn.sharesdk, not served here): name of the SinaWeibo share platform.
 */
package cn.sharesdk.sina.weibo;

/**
 * Holds the platform name passed to ShareSDK.getPlatform.
 */
public final class SinaWeibo {

    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
