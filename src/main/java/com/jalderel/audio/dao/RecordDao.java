/*
 * Maps RecordEntity objects to rows of the record table and back, asking the DatabaseManager that
 * created it for a database on each call. A row gets its key when it is written, and that key is
 * copied onto the entity. The update and delete calls find their row by the entity's id, so they
 * only work on an entity whose id came from a successful insert or from a row read back by type.
 * Reads build fresh entities and never touch ones the caller already holds.
 */
package com.jalderel.audio.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalderel.audio.entitys.RecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the rows of the record table; every value goes in as a parameter.
 */
public class RecordDao {

    /**
     * These names are shared with DatabaseManager, whose onCreate builds the table from the same
     * constants, so renaming one changes the schema and every query here together.
     */
    static final String COLUMN_ID = "id";
    static final String COLUMN_NAME = "name";
    static final String COLUMN_PATH = "path";
    static final String COLUMN_DURATION = "duration";
    static final String COLUMN_TYPE = "type";
    static final String COLUMN_FUNCTION = "function";
    static final String COLUMN_CREATE_TIME = "create_time";
    static final String COLUMN_TEXT = "text";
    static final String COLUMN_TRANSLATE_TEXT = "translate_text";

    private final DatabaseManager helper;

    /**
     * Package-private, so only code in this package, such as DatabaseManager's constructor, can
     * build a dao around a helper.
     */
    RecordDao(DatabaseManager helper) {
        this.helper = helper;
    }

    /**
     * Stores the entity as a new row and sets the generated key on it; returns that key, or -1
     * when the row could not be written.
     */
    public long insert(RecordEntity entity) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, entity.getName());
        values.put(COLUMN_PATH, entity.getPath());
        values.put(COLUMN_DURATION, entity.getDuration());
        values.put(COLUMN_TYPE, entity.getType());
        values.put(COLUMN_FUNCTION, entity.getFunction());
        values.put(COLUMN_CREATE_TIME, entity.getCreateTime());
        values.put(COLUMN_TEXT, entity.getText());
        values.put(COLUMN_TRANSLATE_TEXT, entity.getTranslateText());
        // The id is left out of values, so SQLite assigns the next AUTOINCREMENT key.
        long id = helper.getWritableDatabase().insert(DatabaseManager.TABLE_RECORD, null, values);
        // On failure the entity keeps whatever id it had before, so callers must check the return
        // value rather than the entity.
        if (id != -1) {
            entity.setId(id);
        }
        return id;
    }

    /**
     * All rows of the given type, newest first.
     */
    public List<RecordEntity> queryType(String type) {
        List<RecordEntity> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // A null column list selects every column. The id tiebreak orders rows with equal
        // create_time: two rows both at 500 with ids 3 and 7 come back 7 then 3.
        Cursor cursor = db.query(DatabaseManager.TABLE_RECORD, null, COLUMN_TYPE + " = ?",
                new String[]{type}, null, null, COLUMN_CREATE_TIME + " DESC, " + COLUMN_ID + " DESC");
        try {
            while (cursor.moveToNext()) {
                RecordEntity entity = new RecordEntity();
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column
                // instead of returning -1.
                entity.setId(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID)));
                entity.setName(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)));
                entity.setPath(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PATH)));
                entity.setDuration(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DURATION)));
                entity.setType(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TYPE)));
                entity.setFunction(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_FUNCTION)));
                entity.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_CREATE_TIME)));
                entity.setText(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TEXT)));
                entity.setTranslateText(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TRANSLATE_TEXT)));
                list.add(entity);
            }
        } finally {
            // The finally block closes the cursor even when reading a row throws; the exception
            // then propagates and no partial list is returned.
            cursor.close();
        }
        return list;
    }

    /**
     * Writes the entity's name and path back to its row; returns the number of rows changed.
     */
    public int update(RecordEntity entity) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, entity.getName());
        values.put(COLUMN_PATH, entity.getPath());
        // Only name and path are written, and every other column keeps its stored value. An id
        // that matches no row gives 0.
        return helper.getWritableDatabase().update(DatabaseManager.TABLE_RECORD, values,
                COLUMN_ID + " = ?", new String[]{String.valueOf(entity.getId())});
    }

    /**
     * Removes the entity's row; returns the number of rows removed.
     */
    public int delete(RecordEntity entity) {
        // The id is bound as a string and compared against the INTEGER column. An id that was
        // never stored, or was already deleted, removes nothing and gives 0.
        return helper.getWritableDatabase().delete(DatabaseManager.TABLE_RECORD,
                COLUMN_ID + " = ?", new String[]{String.valueOf(entity.getId())});
    }
}
