/*
 * Stand-in for ShareSDK (cn.sharesdk.framework, not served here): a sharing platform known only
 * by its name. No platform app or account is present, so a sign-in (showUser) signs nobody in and
 * answers onError at once.
 */
package cn.sharesdk.framework;

/**
 * A share target such as Wechat or QQ.
 */
public class Platform {

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs nobody in: answers onError (action 8, ShareSDK's ACTION_USER_INFOR) on the calling thread. */
    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, 8, new IllegalStateException("第三方登录服务不可用"));
        }
    }
}
