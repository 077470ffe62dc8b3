package com.jalderel.audio.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one records database, opened through the application context so any Activity or
 * Fragment context reaches the same instance. The schema is created here on first open.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "records.db";
    /**
     * Changing the table in onCreate needs a higher version, since onCreate only runs when the
     * database file does not exist yet.
     */
    private static final int DB_VERSION = 1;

    static final String TABLE_RECORD = "record";

    private static DatabaseManager instance;

    private final Context app;
    private final RecordDao recordDao;

    private DatabaseManager(Context app) {
        super(app, DB_NAME, null, DB_VERSION);
        this.app = app;
        recordDao = new RecordDao(this);
    }

    /** One instance per application: a new application (as in each test) opens its own database. */
    public static synchronized DatabaseManager getInstance(Context context) {
        // Compared by identity with the application context, so every Activity or Fragment of one
        // application gets the same helper.
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new DatabaseManager(context.getApplicationContext());
        }
        return instance;
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, on the first open of a new file. duration is stored as TEXT; only id and
        // create_time are INTEGER.
        db.execSQL("CREATE TABLE " + TABLE_RECORD + " ("
                + RecordDao.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + RecordDao.COLUMN_NAME + " TEXT, "
                + RecordDao.COLUMN_PATH + " TEXT, "
                + RecordDao.COLUMN_DURATION + " TEXT, "
                + RecordDao.COLUMN_TYPE + " TEXT, "
                + RecordDao.COLUMN_FUNCTION + " TEXT, "
                + RecordDao.COLUMN_CREATE_TIME + " INTEGER, "
                + RecordDao.COLUMN_TEXT + " TEXT, "
                + RecordDao.COLUMN_TRANSLATE_TEXT + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists so far.
    }
}
