/*
 * Creates the tbl_spin table on first open at schema version 1 and appends rows to it, storing
 * every value, the amount included, as text.
 */
package com.app.scratchtowin.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The history database: one tbl_spin row per finished round.
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        super(context, "scratchtowin.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_spin (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " amount TEXT, date TEXT, mode TEXT, game_type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insertSpin(String title, String amount, String date, String mode, String gameType) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("amount", amount);
        values.put("date", date);
        values.put("mode", mode);
        values.put("game_type", gameType);
        // Opens the database on first call, which runs onCreate if the file is new; returns the
        // new row id, or -1 when the insert fails.
        return getWritableDatabase().insert("tbl_spin", null, values);
    }
}
