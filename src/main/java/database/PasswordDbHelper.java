/*
 * Creates the single-table SQLite database that PasswordSaver.save writes saved passwords into.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the saved passwords. Column order matters: KeyFinder_ShowPassword reads them by position.
 */
public class PasswordDbHelper extends SQLiteOpenHelper {

    public PasswordDbHelper(Context context) {
        // Version 1 of wifi_password.db; onUpgrade runs only when this number is raised.
        super(context, "wifi_password.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is assigned automatically, so inserts name only the other four text columns, in this
        // same order.
        db.execSQL("CREATE TABLE show_password (id INTEGER PRIMARY KEY AUTOINCREMENT, ssid TEXT, paswword TEXT, capabilities TEXT, saved_at TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
