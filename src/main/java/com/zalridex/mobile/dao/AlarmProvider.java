/*
 * Serves one SQLite table, "alarms", as a content provider: the path "alarm" addresses the whole
 * table and "alarm/<id>" addresses one row. onCreate builds the open helper that every operation
 * draws its database from, so it must run first. Writes notify the content resolver so cursors
 * returned by query can reload.
 */
package com.zalridex.mobile.dao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import com.zalridex.mobile.alarm.widget.AlarmWidgetUris;

/**
 * 闹钟的Provider<br/>
 * 
 * 
 */
public class AlarmProvider extends ContentProvider {
    /**
     * Code 1 is the table and code 2 is a single row; anything else yields NO_MATCH, which each
     * operation answers with an exception.
     */
    private static final UriMatcher sUriMatcher = new UriMatcher(
            UriMatcher.NO_MATCH);
    private SQLiteOpenHelper mOpenHelper;

    static {

        sUriMatcher.addURI("com.zalridex.mobile.alarm", "alarm", 1);
        // "#" matches a numeric segment only, so case 2 can read index 1 of the path segments as
        // the row id.
        sUriMatcher.addURI("com.zalridex.mobile.alarm", "alarm/#", 2);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        switch (sUriMatcher.match(uri)) {
        case 1:
            count = db.delete("alarms", selection, selectionArgs);
            break;

        case 2:
            String segment = uri.getPathSegments().get(1);
            // The result is discarded; the call only throws NumberFormatException for an id too
            // large for a long, before the raw segment is put into the SQL.
            Long.parseLong(segment);
            if (TextUtils.isEmpty(selection)) {
                selection = "_id=" + segment;
            } else {
                // The caller's condition is kept beside the id: for "alarm/7" with "x=1" the where
                // clause becomes "_id=7 AND (x=1)".
                selection = "_id=" + segment + " AND (" + selection + ")";
            }
            count = db.delete("alarms", selection, selectionArgs);
            break;

        default:
            throw new IllegalArgumentException("Cannot delete from URL: " + uri);
        }
        // Sent even when count is 0, so observers of this URI are told after every delete.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (sUriMatcher.match(uri)) {
        case 1:
            return "vnd.android.cursor.dir/alarms";

        case 2:
            return "vnd.android.cursor.item/alarms";

        default:
            throw new IllegalArgumentException("Unknown URL");
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the table URI is accepted, since the database assigns the new id.
        if (sUriMatcher.match(uri) != 1) {
            throw new IllegalArgumentException("Cannot insert into URL: " + uri);
        }

        ContentValues values2 = new ContentValues(values);
        SQLiteDatabase sQLiteDatabase = mOpenHelper.getWritableDatabase();
        // "message" is the null-column hack: an empty values2 still inserts a row, with message
        // set to NULL.
        long rowId = sQLiteDatabase.insert("alarms",
                "message", values2);
        if (rowId < 0) {
            throw new SQLException("Failed to insert row into " + uri);
        }
        // Observers are notified on the new row's URI under AlarmWidgetUris.CONTENT_URI, and that
        // same URI is returned.
        Uri uri2 = ContentUris.withAppendedId(AlarmWidgetUris.CONTENT_URI, rowId);
        getContext().getContentResolver().notifyChange(uri2, null);
        return uri2;
    }

    @Override
    public boolean onCreate() {
        mOpenHelper = new AlarmDbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        switch (sUriMatcher.match(uri)) {
        case 1:
            qb.setTables("alarms");
            break;

        case 2:
            qb.setTables("alarms");
            qb.appendWhere("_id=");
            // Parsing and reprinting the id lets only digits reach the where clause; the builder
            // joins it to the caller's selection with AND.
            qb.appendWhere(Long.toString(Long.parseLong(uri.getPathSegments().get(1))));
            break;

        default:
            throw new IllegalArgumentException("Unknown URL " + uri);
        }

        SQLiteDatabase sqlDB = mOpenHelper.getReadableDatabase();

        Cursor ret = qb.query(sqlDB, projection, selection, selectionArgs,
                null, null, sortOrder);

        // Registers the cursor on the request URI so later notifyChange calls on it mark the
        // cursor as changed.
        if (ret != null)
            ret.setNotificationUri(getContext().getContentResolver(), uri);

        return ret;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        int count = 0;
        int match = sUriMatcher.match(uri);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        switch (match) {
        // The table URI throws, and selection and selectionArgs are not used here, so the row is
        // chosen by id alone.
        case 2:
            String segment = uri.getPathSegments().get(1);
            count = db.update("alarms", values, "_id="
                    + Long.parseLong(segment), null);
            break;

        default:
            throw new UnsupportedOperationException("Cannot update URL: " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
