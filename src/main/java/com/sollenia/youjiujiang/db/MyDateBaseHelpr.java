package com.sollenia.youjiujiang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database. Its one table, zfy_config, holds a single row: the install status and
 * the start-up ad (id, title, stored image name, link and whether it is shown).
 */
public class MyDateBaseHelpr extends SQLiteOpenHelper {
    /**
     * Raising this number makes onUpgrade drop and recreate zfy_config, which loses the stored
     * row.
     */
    private static final String DB_NAME = "youjiujiang.db";
    private static final int DB_VERSION = 1;

    public MyDateBaseHelpr(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate adds no row, so the single config row exists only after a caller inserts it.
        db.execSQL("CREATE TABLE zfy_config ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "status INTEGER DEFAULT 0, "
                + "adSatus INTEGER DEFAULT 0, "
                + "adid INTEGER DEFAULT 0, "
                + "adTitle TEXT, "
                + "adImages TEXT, "
                + "adLink TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades keep no data: the row is rebuilt empty with its column defaults.
        db.execSQL("DROP TABLE IF EXISTS zfy_config");
        onCreate(db);
    }

    public void insert(String table, ContentValues values) {
        // The database is opened or created on first use. SQLiteDatabase.insert reports failure by
        // returning -1, and that result is dropped here.
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * A null whereClause updates every row of the table.
     */
    public void update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        getWritableDatabase().update(table, values, whereClause, whereArgs);
    }
}
