/*
 * Opens the SQLite file recording.db at schema version 1 and creates the record table the first
 * time it is opened. getInstance hands out one helper per application context, and the RecordDao
 * built in the constructor uses this helper for every read and write.
 */
package com.cynonia.recordingtwo.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database on the device: one table of saved records.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static final String NAME = "recording.db";
    private static final int VERSION = 1;
    private static DatabaseManager instance;

    private final Context context;
    private final RecordDao recordDao;

    private DatabaseManager(Context context) {
        super(context, NAME, null, VERSION);
        this.context = context;
        recordDao = new RecordDao(this);
    }

    /**
     * One instance per application (a new application, as each Robolectric test has, gets its
     * own).
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        // Keeping the application context rather than the caller's activity stops the singleton
        // from holding on to a screen.
        Context application = context.getApplicationContext();
        // The contexts are compared by reference, so a different application context replaces the
        // cached helper.
        if (instance == null || instance.context != application) {
            instance = new DatabaseManager(application);
        }
        return instance;
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The columns match the keys RecordDao writes; duration is stored as text, and createTime
        // as an integer that queryType sorts on.
        db.execSQL("CREATE TABLE " + RecordDao.TABLE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT, "
                + "path TEXT, "
                + "duration TEXT, "
                + "type TEXT, "
                + "createTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
