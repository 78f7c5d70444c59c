/*
 * Stand-in for ShareSDK (cn.sharesdk.framework, not served here): looks up a platform by name;
 * no platform SDK is present, so the platform only carries its name.
 */
package cn.sharesdk.framework;

/**
 * Platform registry.
 */
public class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
