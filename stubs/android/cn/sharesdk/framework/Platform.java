/*
 * Stand-in for ShareSDK (cn.sharesdk.framework, not served here): a sharing platform known only
 * by its name.
 */
package cn.sharesdk.framework;

/**
 * A share target such as Wechat or QQ.
 */
public class Platform {

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
