/*
 * Maps each URI to one of six tables through a UriMatcher and passes the call straight to the
 * DBHelper database. Table URIs get codes 0 to 5, the table's index. Item URIs get ITEM plus that
 * index. table(), where() and args() each decode the same match.
 */
package com.vellalor.driver.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.vellalor.driver.tools.Constants;

/**
 * The content provider behind ShareData. content://authority/table addresses a table with the
 * caller's selection; /person/N and /locationdata/N address the row whose key is N.
 */
public class MyProvider extends ContentProvider {
    private static final String[] TABLES = {"person", "locationdata", "user_data", "order_data",
            "person1", "order_current"};
    // the key column of /table/N, by table index; only the first two tables have item URIs
    private static final String[] KEYS = {"_id", "loc_id"};
    /**
     * Item codes start here, above every table index, so code % ITEM recovers the table and code <
     * ITEM singles out table URIs.
     */
    private static final int ITEM = 100;
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) {
            matcher.addURI(Constants.ProviderURI, TABLES[i], i);
        }
        for (int i = 0; i < KEYS.length; i++) {
            // Only the first KEYS.length tables get a /# pattern, so /order_data/5 matches nothing
            // and is refused.
            matcher.addURI(Constants.ProviderURI, TABLES[i] + "/#", ITEM + i);
        }
    }

    private DBHelper helper;

    @Override
    public boolean onCreate() {
        helper = new DBHelper(getContext());
        return true;
    }

    private static int match(Uri uri) {
        int code = matcher.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            // Every URI-taking method comes through here, so an unknown URI fails with
            // IllegalArgumentException instead of reaching SQLite.
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return code;
    }

    private static String table(Uri uri) {
        return TABLES[match(uri) % ITEM];
    }

    private static String where(Uri uri, String selection) {
        int code = match(uri);
        if (code < ITEM) {
            return selection;
        }
        String key = KEYS[code - ITEM] + "=?";
        // The key test comes first and the caller's selection is wrapped in parentheses, so an OR
        // inside it cannot widen the match: /person/7 with driver_id=? becomes _id=? AND
        // (driver_id=?).
        return TextUtils.isEmpty(selection) ? key : key + " AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (match(uri) < ITEM) {
            return selectionArgs;
        }
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[n + 1];
        // The id goes first because its placeholder leads the clause from where(); the caller's
        // arguments follow in order, giving [7, the driver_id value] for that example.
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (n > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, n);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, where(uri, selection),
                args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return (match(uri) < ITEM ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/")
                + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        // SQLite reports a failed insert as -1, which comes back as null instead of a URI.
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), where(uri, selection),
                args(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, where(uri, selection),
                args(uri, selectionArgs));
    }
}
