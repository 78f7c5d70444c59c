package com.sollenia.youjiujiang.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Remembers screens of the booking flow under a key ("pay4", "pay6", …) so the pay step can close
 * them once the order is paid. Screens are held weakly, so a screen closed meanwhile is not kept.
 */
public class DestroyActivityUtil {
    /**
     * This map is not synchronized, so it is used from one thread only.
     */
    private static final Map<String, WeakReference<Activity>> destroyMap = new HashMap<>();

    /**
     * Registers activity under key, replacing any screen registered under it before.
     */
    public static void addDestoryActivityToMap(Activity activity, String key) {
        destroyMap.put(key, new WeakReference<>(activity));
    }

    /**
     * Finishes the screen registered under key, if any, and forgets it.
     */
    public static void destoryActivity(String key) {
        // The key is removed first, so it is forgotten even when its screen has already been
        // collected.
        WeakReference<Activity> ref = destroyMap.remove(key);
        Activity activity = ref == null ? null : ref.get();
        // Skipping a screen that is already finishing avoids calling finish() on it twice.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
