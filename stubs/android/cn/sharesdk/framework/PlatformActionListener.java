/*
 * Stand-in for ShareSDK (cn.sharesdk.framework, not served here): the callbacks of a platform
 * action such as a sign-in.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Answer of a platform action; res holds the platform's user info after showUser.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
