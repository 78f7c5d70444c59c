/*
 * Stand-in for ShareSDK (cn.sharesdk, not served here): name of the QQ share platform.
 */
package cn.sharesdk.tencent.qq;

/**
 * Holds the platform name passed to ShareSDK.getPlatform.
 */
public final class QQ {

    public static final String NAME = "QQ";

    private QQ() {
    }
}
