/*
 * Reads and writes driver state through a content provider, building every URI from the authority
 * in providerURI plus a table path, and going through the Context's ContentResolver. It covers six
 * record kinds: driver id, location data, per-user data, per-order data, an offline flag and the
 * current order. Each kind has a Query method, and most kinds also have an insert helper, an
 * Update and a Delete. Update methods are upserts: they call the matching Query first, and the
 * sentinel it returns for no row ("0" or "no") picks insert over update. Updates then call
 * notifyChange. The class holds no state beyond the authority constant.
 */
package com.vellalor.driver.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class ShareData {
    private static final String providerURI = "com.feiteng.driver.provider.myprovider";


    /**
     * Public and does no existence check, unlike most insert helpers; UpdateUserId reaches it only
     * after QueryUserId has reported "0".
     */
    public static void InsertUserId(Context context, String userId) throws Exception {
        ContentResolver resolver = context.getContentResolver();

        Uri uri_driver = Uri.parse("content://" + providerURI + "/person");

        ContentValues values = new ContentValues();
        values.put("driver_id", userId);
        resolver.insert(uri_driver, values);
    }

    /**
     * Deletes through the /person/1 path with no selection, and unlike the other delete methods it
     * does not query for an existing row first.
     */
    public static void DeleteUserId(Context context) throws Exception {
        ContentResolver resolver = context.getContentResolver();

        Uri uri_driver = Uri.parse("content://" + providerURI + "/person/1");

        resolver.delete(uri_driver, null, null);
    }

    /**
     * Upsert keyed on the "0" sentinel from QueryUserId; a stored driver_id of "0" reads the same
     * as no row, so it also takes the insert branch.
     */
    public static void UpdateUserId(Context context, String userId) throws Exception {
        if (QueryUserId(context).equals("0")) {
            InsertUserId(context, userId);
        } else {
            ContentResolver resolver = context.getContentResolver();

            Uri uri_driver = Uri.parse("content://" + providerURI + "/person/1");
            ContentValues values = new ContentValues();
            values.put("driver_id", userId);
            resolver.update(uri_driver, values, null, null);
            // Observers of /person/1 hear about the change only on this update branch;
            // InsertUserId sends no notification.
            context.getContentResolver().notifyChange(uri_driver, null);
        }
    }

    /**
     * Reads driver_id from the first row returned for /person/1 and closes the cursor on both
     * paths. Example: with no row stored, moveToNext is false, the second block closes the cursor
     * and "0" is returned; a null cursor also gives "0".
     */
    public static String QueryUserId(Context context) throws Exception {
        ContentResolver resolver = context.getContentResolver();

        Uri uri_driver = Uri.parse("content://" + providerURI + "/person/1");
        Cursor cursor = resolver.query(uri_driver, new String[]{"_id",
                        "driver_id"}, null, null,
                "_id");

        if (cursor != null && cursor.moveToNext()) {
            String userId = cursor.getString(cursor.getColumnIndex("driver_id"));
            if (!cursor.isClosed())
                cursor.close();
            return userId;
        }
        if (cursor != null) {
            if (!cursor.isClosed())
                cursor.close();
        }
        return "0";
    }

    /**
     * Private, so it is reached only through UpdateLocationData once QueryLocationData reports
     * "0"; it inserts into /locationdata rather than the /1 path the other location methods use.
     */
    private static void InsertLocationData(Context context, String locationdata) throws Exception {
        ContentResolver resolver = context.getContentResolver();

        Uri uri_driver = Uri.parse("content://" + providerURI + "/locationdata");

        ContentValues values = new ContentValues();
        values.put("location_data", locationdata);
        resolver.insert(uri_driver, values);
    }

    /**
     * The guard skips the delete when QueryLocationData returns "0", which covers both a missing
     * row and a stored value of "0".
     */
    public static void DeleteLocationData(Context context) throws Exception {
        if (!QueryLocationData(context).equals("0")) {

            ContentResolver resolver = context.getContentResolver();

            Uri uri_driver = Uri.parse("content://" + providerURI + "/locationdata/1");

            resolver.delete(uri_driver, null, null);
        }
    }

    /**
     * Same upsert shape as UpdateUserId, keyed on the "0" sentinel from QueryLocationData, with
     * notifyChange only after an update.
     */
    public static void UpdateLocationData(Context context, String locationdata) throws Exception {
        if (QueryLocationData(context).equals("0")) {
            InsertLocationData(context, locationdata);
        } else {
            ContentResolver resolver = context.getContentResolver();

            Uri uri_driver = Uri.parse("content://" + providerURI + "/locationdata/1");
            ContentValues values = new ContentValues();
            values.put("location_data", locationdata);
            resolver.update(uri_driver, values, null, null);
            context.getContentResolver().notifyChange(uri_driver, null);
        }

    }

    /**
     * Returns location_data of the first row ordered by loc_id (the sort string carries a trailing
     * space), or "0" when the cursor is null or empty.
     */
    public static String QueryLocationData(Context context) throws Exception {
        ContentResolver resolver = context.getContentResolver();

        Uri uri_driver = Uri.parse("content://" + providerURI + "/locationdata/1");
        Cursor cursor = resolver.query(uri_driver, new String[]{"loc_id",
                        "location_data"}, null, null,
                "loc_id ");

        if (cursor != null && cursor.moveToNext()) {
            String locationData = cursor.getString(cursor.getColumnIndex("location_data"));
            if (!cursor.isClosed())
                cursor.close();
            return locationData;
        }
        if (cursor != null) {
            if (!cursor.isClosed())
                cursor.close();
        }
        return "0";
    }


    /**
     * Stores the key user_id together with its user_data; only UpdateUserData calls it, after
     * QueryUserData has reported "no".
     */
    private static void InsertUserData(Context context, String userId,
                                       String userData) throws Exception {
        ContentResolver resolver = context.getContentResolver();

        Uri uri_driver = Uri.parse("content://" + providerURI + "/user_data");

        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("user_data", userData);
        resolver.insert(uri_driver, values);
    }

    /**
     * Removes rows whose user_id matches, passed as a selection argument rather than spliced into
     * the where text; skipped when QueryUserData returns "no".
     */
    public static void DeleteUserData(Context context, String userId)
            throws Exception {
        if (!QueryUserData(context, userId).equals("no")) {

            ContentResolver resolver = context.getContentResolver();

            Uri uri_driver = Uri.parse("content://" + providerURI
                    + "/user_data");

            resolver.delete(uri_driver, "user_id=?", new String[]{userId});
        }
    }

    /**
     * Keyed by userId: the "no" sentinel picks insert, otherwise user_data is rewritten on rows
     * matching user_id and observers of /user_data are notified.
     */
    public static void UpdateUserData(Context context, String userId,
                                      String userData) throws Exception {
        if (QueryUserData(context, userId).equals("no")) {
            InsertUserData(context, userId, userData);
        } else {
            ContentResolver resolver = context.getContentResolver();

            Uri uri_driver = Uri.parse("content://" + providerURI
                    + "/user_data");
            ContentValues values = new ContentValues();
            values.put("user_data", userData);
            resolver.update(uri_driver, values, "user_id=?", new String[]{userId});
            context.getContentResolver().notifyChange(uri_driver, null);
        }

    }

    /**
     * Returns user_data of the first row matching userId, ordered by user_id descending. A stored
     * empty string comes back as "" through the early return, while a null or empty cursor ends as
     * "no".
     */
    public static String QueryUserData(Context context, String userId)
            throws Exception {
        ContentResolver resolver = context.getContentResolver();

        Uri uri_driver = Uri.parse("content://" + providerURI
                + "/user_data");
        Cursor cursor = resolver.query(uri_driver, new String[]{"user_id",
                        "user_data"}, "user_id=?", new String[]{userId},
                "user_id desc");

        String userData = "";
        if (cursor != null && cursor.moveToNext()) {
            userData = cursor.getString(cursor.getColumnIndex("user_data"));
            if (!cursor.isClosed())
                cursor.close();
            return userData;
        }
        if (cursor != null) {
            if (!cursor.isClosed())
                cursor.close();
        }
        // userData is still "" whenever this point is reached, since the only assignment sits on
        // the early-return path, so the result here is "no".
        if (userData.equals(""))
            userData = "no";
        return userData;
    }

    /**
     * Same shape as InsertUserData for orders, keyed by order_id, and reached only from
     * UpdateOrderData.
     */
    private static void InsertOrderData(Context context, String orderId,
                                        String orderData) throws Exception {
        ContentResolver resolver = context.getContentResolver();

        Uri uri_driver = Uri.parse("content://" + providerURI + "/order_data");

        ContentValues values = new ContentValues();
        values.put("order_id", orderId);
        values.put("order_data", orderData);
        resolver.insert(uri_driver, values);
    }

    /**
     * Removes rows matching orderId unless QueryOrderData reports "no"; a stored order_data of
     * "no" also skips the delete.
     */
    public static void DeleteOrderData(Context context, String orderId)
            throws Exception {
        if (!QueryOrderData(context, orderId).equals("no")) {
            ContentResolver resolver = context.getContentResolver();
            Uri uri_driver = Uri.parse("content://" + providerURI
                    + "/order_data");

            resolver.delete(uri_driver, "order_id=?", new String[]{orderId});
        }
    }

    /**
     * Upsert on order_id: the "no" sentinel picks InsertOrderData, otherwise order_data on
     * matching rows is overwritten and /order_data observers are notified.
     */
    public static void UpdateOrderData(Context context, String orderId,
                                       String orderData) throws Exception {
        if (QueryOrderData(context, orderId).equals("no")) {
            InsertOrderData(context, orderId, orderData);
        } else {
            ContentResolver resolver = context.getContentResolver();
            Uri uri_driver = Uri.parse("content://" + providerURI
                    + "/order_data");
            ContentValues values = new ContentValues();
            values.put("order_data", orderData);
            resolver
                    .update(uri_driver, values, "order_id=?", new String[]{orderId});
            context.getContentResolver().notifyChange(uri_driver, null);
        }

    }

    /**
     * Same lookup as QueryUserData on /order_data: the first matching row's order_data, or "no"
     * when the cursor is null or empty.
     */
    public static String QueryOrderData(Context context, String orderId)
            throws Exception {
        ContentResolver resolver = context.getContentResolver();
        Uri uri_driver = Uri.parse("content://" + providerURI + "/order_data");
        Cursor cursor = resolver.query(uri_driver, new String[]{"order_id",
                "order_data"}, "order_id=?", new String[]{orderId},
                "order_id desc");
        String orderData = "";
        if (cursor != null && cursor.moveToNext()) {
            orderData = cursor.getString(cursor.getColumnIndex("order_data"));
            if (!cursor.isClosed())
                cursor.close();
            return orderData;
        }
        if (cursor != null) {
            if (!cursor.isClosed())
                cursor.close();
        }
        if (orderData.equals(""))
            orderData = "no";
        return orderData;
    }

    /**
     * Inserts the flag row: _isoffline 1 is the key every other offline method selects on, and
     * is_offline starts at "4", the value QueryIs_offline returns when it had to create the row.
     */
    private static void InsertIs_offline(Context context) throws Exception {
        ContentResolver resolver = context.getContentResolver();

        Uri uri_driver = Uri.parse("content://" + providerURI + "/person1");

        ContentValues values = new ContentValues();

        values.put("is_offline", "4");
        values.put("_isoffline", 1);
        resolver.insert(uri_driver, values);
    }

    /**
     * The guard calls QueryIs_offline, which inserts the flag row when none is found; the delete
     * then runs unless the stored value is "-1".
     */
    public static void DeleteIs_offline(Context context) throws Exception {
        if (!QueryIs_offline(context).equals("-1")) {

            ContentResolver resolver = context.getContentResolver();

            Uri uri_driver = Uri.parse("content://" + providerURI + "/person1");

            resolver.delete(uri_driver, "_isoffline='1'", null);
        }
    }

    /**
     * Calls QueryIs_offline first, which inserts a flag row if its query found none, then runs the
     * update on every call and notifies /person1 observers.
     */
    public static void UpdateIs_offline(Context context, String isOffline)
            throws Exception {
        // QueryIs_offline inserts a row itself rather than report a missing one. This branch runs
        // only when the stored is_offline is "-1"; the row with _isoffline 1 already exists, so the
        // insert adds none and the update below stores isOffline.
        if (QueryIs_offline(context).equals("-1")) {
            InsertIs_offline(context);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri_driver = Uri.parse("content://" + providerURI + "/person1");
        ContentValues values = new ContentValues();
        values.put("is_offline", isOffline);
        resolver.update(uri_driver, values, "_isoffline='1'", null);
        context.getContentResolver().notifyChange(uri_driver, null);
    }

    /**
     * Reads is_offline from the row with _isoffline 1. When the cursor is null or empty it calls
     * InsertIs_offline and returns "4", the value that row was given, so this query has a write
     * side effect.
     */
    public static String QueryIs_offline(Context context) throws Exception {
        ContentResolver resolver = context.getContentResolver();

        Uri uri_driver = Uri.parse("content://" + providerURI + "/person1");
        Cursor cursor = resolver.query(uri_driver, new String[]{"_isoffline",
                "is_offline"}, "_isoffline='1'", null, "_isoffline");

        if (cursor != null && cursor.moveToNext()) {
            String is_offline = cursor.getString(cursor
                    .getColumnIndex("is_offline"));
            if (!cursor.isClosed())
                cursor.close();
            return is_offline;
        }
        InsertIs_offline(context);
        if (cursor != null) {
            if (!cursor.isClosed())
                cursor.close();
        }
        return "4";
    }

    /**
     * Public and unguarded; writes order_id with the fixed id 1 that the other order_current
     * methods select on, and unlike the other insert helpers it notifies observers itself.
     */
    public static void InsertOrderCurrent(Context context, String OrderCurrent)
            throws Exception {
        ContentResolver resolver = context.getContentResolver();
        Uri uri_driver = Uri.parse("content://" + providerURI
                + "/order_current");
        ContentValues values = new ContentValues();

        values.put("order_id", OrderCurrent);
        values.put("id", 1);
        resolver.insert(uri_driver, values);
        context.getContentResolver().notifyChange(uri_driver, null);
    }

    /**
     * Skipped when QueryOrdercurrent returns "0"; otherwise removes rows with id '1'.
     */
    public static void DeleteOrdercurrent(Context context) throws Exception {
        if (!QueryOrdercurrent(context).equals("0")) {

            ContentResolver resolver = context.getContentResolver();

            Uri uri_driver = Uri
                    .parse("content://" + providerURI + "/order_current");

            resolver.delete(uri_driver, "id='1'", null);
        }
    }

    /**
     * Upsert on the id '1' row: the "0" sentinel picks InsertOrderCurrent, otherwise order_id is
     * overwritten; both branches end with notifyChange on /order_current.
     */
    public static void UpdateOrdercurrent(Context context, String OrderCurrent)
            throws Exception {
        if (QueryOrdercurrent(context).equals("0")) {
            InsertOrderCurrent(context, OrderCurrent);
        } else {
            ContentResolver resolver = context.getContentResolver();
            Uri uri_driver = Uri.parse("content://" + providerURI
                    + "/order_current");
            ContentValues values = new ContentValues();
            values.put("order_id", OrderCurrent);

            resolver.update(uri_driver, values, "id='1'", null);
            context.getContentResolver().notifyChange(uri_driver, null);
        }
    }

    /**
     * Presets orderId to "0" for a null or empty cursor and closes the cursor in one shared block
     * after reading; a stored order_id of "0" cannot be told apart from no row.
     */
    public static String QueryOrdercurrent(Context context) throws Exception {
        ContentResolver resolver = context.getContentResolver();

        Uri uri_driver = Uri
                .parse("content://" + providerURI + "/order_current");
        Cursor cursor = resolver.query(uri_driver, new String[]{"id",
                        "order_id"}, "id='1'", null,
                "id");
        String orderId = "0";
        if (cursor != null && cursor.moveToNext()) {
            orderId = cursor.getString(cursor.getColumnIndex("order_id"));
        }
        if (cursor != null) {
            if (!cursor.isClosed())
                cursor.close();
        }
        return orderId;
    }
}
