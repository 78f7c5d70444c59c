package com.sollenia.youjiujiang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sollenia.youjiujiang.beans.HotelDateBean;

/**
 * Keeps the chosen hotel stay (check-in and check-out cells) as JSON in the SharedPreferences file
 * "hotel_date", so every hotel screen shows the same range. A getter returns null while nothing
 * is stored.
 */
public class HotelDateManage {
    private static final String FILE_NAME = "hotel_date";
    private static final String KEY_START = "startDate";
    private static final String KEY_END = "endDate";
    private static HotelDateManage instance;
    private final Gson gson = new Gson();

    private HotelDateManage() {
    }

    public static synchronized HotelDateManage getInstance() {
        if (instance == null) {
            instance = new HotelDateManage();
        }
        return instance;
    }

    public void saveStartDate(Context context, HotelDateBean bean) {
        save(context, KEY_START, bean);
    }

    public void saveEndDate(Context context, HotelDateBean bean) {
        save(context, KEY_END, bean);
    }

    public HotelDateBean getStartDate(Context context) {
        return read(context, KEY_START);
    }

    public HotelDateBean getEndDate(Context context) {
        return read(context, KEY_END);
    }

    private void save(Context context, String key, HotelDateBean bean) {
        getSp(context).edit().putString(key, bean == null ? null : gson.toJson(bean)).apply();
    }

    private HotelDateBean read(Context context, String key) {
        String json = getSp(context).getString(key, null);
        return json == null ? null : gson.fromJson(json, HotelDateBean.class);
    }

    private SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
