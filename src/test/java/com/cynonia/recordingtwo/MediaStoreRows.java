/*
 * Stands in for a content provider in tests. Its columns and rows are static, so the test and the
 * instance Robolectric creates share them. set replaces both, and every query ignores its URI,
 * projection, selection and sort order and returns all rows in insertion order. Inserts, updates
 * and deletes change nothing.
 */
package com.cynonia.recordingtwo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for tests: every query answers the columns and rows a test sets.
 * Register it with Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY).
 */
public class MediaStoreRows extends ContentProvider {
    /**
     * Must be set before any query.
     */
    public static String[] columns;
    public static final List<Object[]> rows = new ArrayList<>();

    public static void set(String[] columns, Object[]... rows) {
        MediaStoreRows.columns = columns;
        MediaStoreRows.rows.clear();
        // List.of rejects null elements, so every row passed must be non-null.
        MediaStoreRows.rows.addAll(List.of(rows));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(columns);
        // Each row must have as many values as there are columns, or MatrixCursor throws.
        rows.forEach(cursor::addRow);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
