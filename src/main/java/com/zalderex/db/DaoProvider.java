package com.zalderex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's local SQLite database once, at app start, and hands it to the helpers.
 */
public class DaoProvider extends SQLiteOpenHelper {
    private static final int VERSION = 1;
    private static DaoProvider instance;

    private DaoProvider(Context context, String dbFile) {
        super(context, dbFile, null, VERSION);
    }

    public static synchronized void init(Context context, String dbFile) {
        instance = new DaoProvider(context.getApplicationContext(), dbFile);
    }

    public static SQLiteDatabase getDatabase() {
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE e_service (_id INTEGER PRIMARY KEY AUTOINCREMENT, service_name TEXT, "
                + "service_response TEXT, updated_at TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
