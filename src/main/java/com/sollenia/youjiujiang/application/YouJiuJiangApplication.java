package com.sollenia.youjiujiang.application;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import com.blankj.utilcode.util.Utils;
import com.sollenia.youjiujiang.db.MyDateBaseHelpr;

/**
 * The application. Holds the last located position and the state of the local zfy_config row
 * (read once at start-up).
 */
public class YouJiuJiangApplication extends Application {
    /**
     * The user's last located position, written by the home screen's location fix; 0 until then.
     */
    public static double qjLatitude;
    /**
     * Same rule as qjLatitude: 0 until the first fix.
     */
    public static double qjLongitude;

    /**
     * Assigned in onCreate; null before that.
     */
    private static Context sContext;

    /**
     * 0 while zfy_config has no row yet (first run), otherwise the row's status.
     */
    private int status;
    /**
     * The id of the start-up ad stored in zfy_config, 0 if none.
     */
    private int adId;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        Utils.init(this);
        loadConfig();
    }

    public static Context getContext() {
        return sContext;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes the in-memory value only; zfy_config is not written here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getAdId() {
        return adId;
    }

    private void loadConfig() {
        MyDateBaseHelpr helper = new MyDateBaseHelpr(this);
        Cursor cursor = helper.getReadableDatabase().query("zfy_config", new String[]{"status", "adid"},
                null, null, null, null, null, "1");
        try {
            if (cursor.moveToFirst()) {
                status = cursor.getInt(0);
                adId = cursor.getInt(1);
            }
        } finally {
            cursor.close();
            helper.close();
        }
    }
}
