/*
 * Stand-in for the JPush SDK (cn.jpush.android.api, not served here): there is no push service in
 * this build, so tags are not sent anywhere; the call is only logged.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

/**
 * JPush entry points used by the app.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private JPushInterface() {
    }

    /** Would replace the device's push tags; here it only logs them. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        // No tag result ever comes back here; JPush reports the outcome asynchronously with this
        // same sequence.
        Log.i(TAG, "push service not available, tags not set: " + tags);
    }
}
