package com.sollenia.youjiujiang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollenia.youjiujiang.application.YouJiuJiangApplication;

/**
 * Key-value settings kept in the SharedPreferences file "youjiujiang_sp". A value is stored with
 * the type it has (String, Integer, Boolean, Float, Long; anything else as its toString), and is
 * read back with the type of the default passed to get. Calls without a Context use the
 * application context.
 */
public class SPUtils {
    private static final String FILE_NAME = "youjiujiang_sp";

    public static void put(String key, Object value) {
        put(YouJiuJiangApplication.getContext(), key, value);
    }

    /**
     * A null value removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Returns the stored value, or defaultObject when the key is absent. The default's type picks
     * how the value is read; a null default reads a String.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp(YouJiuJiangApplication.getContext());
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
