/*
 * Stand-in for ShareSDK (cn.sharesdk, not served here): name of the WechatMoments share platform.
 */
package cn.sharesdk.wechat.moments;

/**
 * Holds the platform name passed to ShareSDK.getPlatform.
 */
public final class WechatMoments {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
