/*
 * Tests ShareData's static accessors against the app's content provider under Robolectric. Each
 * table has one sentinel that reads back when it is empty or deleted: "0" for the driver id,
 * location and current order, "no" for user and order rows looked up by key, and "4" for the
 * offline flag. Update acts as insert-or-replace, so only the latest value reads back. A stored
 * value equal to a sentinel could not be told apart from an empty table.
 */
package com.vellalor.driver.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ShareData's tables through the app's own provider, with their sentinel rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDataTest {
    /**
     * Robolectric gives each test a fresh application, so every table starts empty.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void driverIdIsKeptAndFoundAgainAfterDeleteAndInsert() throws Exception {
        assertEquals("0", ShareData.QueryUserId(context));
        ShareData.UpdateUserId(context, "d7");
        assertEquals("d7", ShareData.QueryUserId(context));
        ShareData.UpdateUserId(context, "d8");
        assertEquals("d8", ShareData.QueryUserId(context));
        // After a delete the sentinel returns, and an insert then works as on an empty table.
        ShareData.DeleteUserId(context);
        assertEquals("0", ShareData.QueryUserId(context));
        ShareData.InsertUserId(context, "d9");
        assertEquals("d9", ShareData.QueryUserId(context));
    }

    @Test
    public void eachTableIsWrittenReadUpdatedAndDeletedWithItsSentinel() throws Exception {
        assertEquals("0", ShareData.QueryLocationData(context));
        ShareData.UpdateLocationData(context, "22.5,114.0");
        ShareData.UpdateLocationData(context, "22.6,114.1");
        assertEquals("22.6,114.1", ShareData.QueryLocationData(context));
        ShareData.DeleteLocationData(context);
        assertEquals("0", ShareData.QueryLocationData(context));

        // Rows are kept per key: replacing and deleting u1 leaves u2 unchanged.
        assertEquals("no", ShareData.QueryUserData(context, "u1"));
        ShareData.UpdateUserData(context, "u1", "{a}");
        ShareData.UpdateUserData(context, "u2", "{b}");
        ShareData.UpdateUserData(context, "u1", "{c}");
        assertEquals("{c}", ShareData.QueryUserData(context, "u1"));
        ShareData.DeleteUserData(context, "u1");
        assertEquals("no", ShareData.QueryUserData(context, "u1"));
        assertEquals("{b}", ShareData.QueryUserData(context, "u2"));

        ShareData.UpdateOrderData(context, "o1", "{x}");
        ShareData.UpdateOrderData(context, "o1", "{y}");
        assertEquals("{y}", ShareData.QueryOrderData(context, "o1"));
        ShareData.DeleteOrderData(context, "o1");
        assertEquals("no", ShareData.QueryOrderData(context, "o1"));

        // The offline flag reads "4" until written; "-1" is stored and then overwritten by "3".
        assertEquals("4", ShareData.QueryIs_offline(context));
        ShareData.UpdateIs_offline(context, "0");
        assertEquals("0", ShareData.QueryIs_offline(context));
        ShareData.UpdateIs_offline(context, "-1");
        ShareData.UpdateIs_offline(context, "3");
        assertEquals("3", ShareData.QueryIs_offline(context));
        ShareData.DeleteIs_offline(context);
        assertEquals("4", ShareData.QueryIs_offline(context));

        assertEquals("0", ShareData.QueryOrdercurrent(context));
        ShareData.UpdateOrdercurrent(context, "o2");
        ShareData.UpdateOrdercurrent(context, "o3");
        assertEquals("o3", ShareData.QueryOrdercurrent(context));
        ShareData.DeleteOrdercurrent(context);
        assertEquals("0", ShareData.QueryOrdercurrent(context));
    }
}
