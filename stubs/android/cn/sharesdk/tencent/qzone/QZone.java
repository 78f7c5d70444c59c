/*
 * Stand-in for ShareSDK (cn.sharesdk, not served here): name of the QZone share platform.
 */
package cn.sharesdk.tencent.qzone;

/**
 * Holds the platform name passed to ShareSDK.getPlatform.
 */
public final class QZone {

    public static final String NAME = "QZone";

    private QZone() {
    }
}
