package com.sollenia.youjiujiang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sollenia.youjiujiang.beans.HotelDateBean;

/**
 * Keeps the travel date last picked for a route (its calendar cell, with price and stock) as JSON
 * in the SharedPreferences file "route_date". getSelectDate returns null while nothing is stored;
 * saving null clears it.
 */
public class RouteDateManage {
    private static final String FILE_NAME = "route_date";
    private static final String KEY_SELECT = "selectDate";
    private static RouteDateManage instance;
    private final Gson gson = new Gson();

    private RouteDateManage() {
    }

    public static synchronized RouteDateManage getInstance() {
        if (instance == null) {
            instance = new RouteDateManage();
        }
        return instance;
    }

    public void saveSelectDate(Context context, HotelDateBean bean) {
        getSp(context).edit().putString(KEY_SELECT, bean == null ? null : gson.toJson(bean)).apply();
    }

    public HotelDateBean getSelectDate(Context context) {
        String json = getSp(context).getString(KEY_SELECT, null);
        return json == null ? null : gson.fromJson(json, HotelDateBean.class);
    }

    private SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
