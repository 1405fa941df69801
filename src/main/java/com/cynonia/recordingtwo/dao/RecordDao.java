/*
 * Maps RecordEntity objects to rows of the record table through the shared SQLiteOpenHelper.
 * insert writes every field except id and then stores the id the database assigned. queryType
 * rebuilds entities from rows. updatePath and deletePath act on every row whose path matches
 * exactly, so duplicate rows for one path change together. Each call gets its database from the
 * helper, and none of them closes it.
 */
package com.cynonia.recordingtwo.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cynonia.recordingtwo.entitys.RecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the saved records (recordings, pictures, videos) by type and by file path.
 */
public class RecordDao {
    static final String TABLE = "record";

    private final SQLiteOpenHelper helper;

    RecordDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Adds the record and gives it the new row's id.
     */
    public void insert(RecordEntity entity) {
        ContentValues values = new ContentValues();
        values.put("name", entity.getName());
        values.put("path", entity.getPath());
        values.put("duration", entity.getDuration());
        values.put("type", entity.getType());
        values.put("createTime", entity.getCreateTime());
        // SQLiteDatabase.insert returns -1 on failure, so a failed insert leaves the entity with
        // id -1.
        entity.setId(helper.getWritableDatabase().insert(TABLE, null, values));
    }

    /**
     * The records of one type, newest first.
     */
    public List<RecordEntity> queryType(String type) {
        List<RecordEntity> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // Passing type as a bound argument keeps it out of the SQL text, and null columns selects
        // them all. Rows with equal createTime fall back to id DESC, so the later-inserted row
        // comes first because AUTOINCREMENT ids only grow. The try-with-resources closes the
        // cursor.
        try (Cursor cursor = db.query(TABLE, null, "type = ?", new String[]{type},
                null, null, "createTime DESC, id DESC")) {
            while (cursor.moveToNext()) {
                RecordEntity entity = new RecordEntity();
                // getColumnIndexOrThrow throws if a column is missing; on an empty result the loop
                // never runs and an empty list is returned.
                entity.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                entity.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                entity.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                entity.setDuration(cursor.getString(cursor.getColumnIndexOrThrow("duration")));
                entity.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                entity.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("createTime")));
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * Points the records of a moved file at its new name and path.
     */
    public void updatePath(String oldPath, String name, String path) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("path", path);
        // The number of changed rows is discarded, so an oldPath with no rows changes nothing
        // silently; duration, type and createTime keep their values.
        helper.getWritableDatabase().update(TABLE, values, "path = ?", new String[]{oldPath});
    }

    /**
     * Removes the records of a file.
     */
    public void deletePath(String path) {
        helper.getWritableDatabase().delete(TABLE, "path = ?", new String[]{path});
    }
}
