/*
 * Creates the six tables of driver.db the first time the database is opened, at schema version 1.
 */
package com.vellalor.driver.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The tables behind MyProvider, with the columns ShareData reads and writes. The keys are plain
 * INTEGER PRIMARY KEYs, so an emptied table hands out 1 again.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "driver.db";
    private static final int DB_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE person (_id INTEGER PRIMARY KEY, driver_id TEXT)");
        db.execSQL("CREATE TABLE locationdata (loc_id INTEGER PRIMARY KEY, location_data TEXT)");
        // user_data and order_data have no key column, so their rows are found only by matching
        // user_id or order_id in a selection.
        db.execSQL("CREATE TABLE user_data (user_id TEXT, user_data TEXT)");
        db.execSQL("CREATE TABLE order_data (order_id TEXT, order_data TEXT)");
        db.execSQL("CREATE TABLE person1 (_isoffline INTEGER PRIMARY KEY, is_offline TEXT)");
        db.execSQL("CREATE TABLE order_current (id INTEGER PRIMARY KEY, order_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
