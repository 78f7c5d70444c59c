/*
 * Stand-in for ShareSDK (cn.sharesdk, not served here): name of the Wechat share platform.
 */
package cn.sharesdk.wechat.friends;

/**
 * Holds the platform name passed to ShareSDK.getPlatform.
 */
public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
