/*
 * Tests the unsubmitted-order list screen, which ScreenTest's start helper opens with a JSON array
 * of order fixtures under the "data" extra. A tap on any row finishes the list and starts one
 * other screen, and the target differs by order: fixture 32 opens ValuationActivity, 33 opens
 * SubmitOrderActivity and 31 opens OrderDetActivity. The ShareData order cache shows that a tap
 * stores the tapped order only when no entry exists for it yet.
 */
package com.vellalor.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.vellalor.driver.R;
import com.vellalor.driver.ScreenTest;
import com.vellalor.driver.db.ShareData;
import com.vellalor.driver.entity.OrderInfo;

import org.junit.Test;

/**
 * The unsubmitted orders list.
 */
public class UnSubOrdActivityTest extends ScreenTest {

    /**
     * Starts a fresh screen for each call, so cases never share list state. It builds the row's
     * view straight from the adapter, with no recycled view, clicks it, requires the list to be
     * finishing, and returns the intent the tap launched.
     */
    private Intent tap(String data, int row) {
        UnSubOrdActivity screen = start(UnSubOrdActivity.class, "data", data);
        ListView list = screen.findViewById(R.id.unsubord_list);
        click(list.getAdapter().getView(row, null, list));
        assertTrue(screen.isFinishing());
        return next(screen);
    }

    @Test
    public void aTapCachesTheOrderAndOpensTheMeterForAnOrderInService() throws Exception {
        String data = "[" + order("31") + "," + order("32") + "]";
        UnSubOrdActivity screen = start(UnSubOrdActivity.class, "data", data);
        ListView list = screen.findViewById(R.id.unsubord_list);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 shows id "32", the second array element, so the adapter keeps the array's order.
        TextView id = list.getAdapter().getView(1, null, list).findViewById(R.id.unsubord_item_id);
        assertEquals("32", id.getText().toString());

        // This is a second screen instance; the one above only checked the rows.
        Intent meter = tap(data, 1);
        assertEquals(ValuationActivity.class.getName(), meter.getComponent().getClassName());
        assertEquals("32", meter.getStringExtra("order_id"));
        // The fare rule reaches the meter unchanged, as the fixture's own price field.
        assertEquals(order("32").getString("price"), meter.getStringExtra("price"));
        // The tapped order is now cached under its id as JSON that parses back into OrderInfo,
        // carrying the fixture's start address.
        OrderInfo cached = JSON.parseObject(ShareData.QueryOrderData(app, "32"), OrderInfo.class);
        assertEquals("福田口岸", cached.getStart_address());
    }

    @Test
    public void otherStatusesOpenSubmitOrDetailsAndACachedOrderIsKept() throws Exception {
        // Seeds a minimal cached record for 33 first; the check after the tap shows the record is
        // not overwritten.
        ShareData.UpdateOrderData(app, "33", "{\"id\":\"33\",\"subtotal\":\"99\"}");
        Intent submit = tap("[" + order("33") + "]", 0);
        assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals("0", submit.getStringExtra("parkingfee"));
        assertEquals("{\"id\":\"33\",\"subtotal\":\"99\"}", ShareData.QueryOrderData(app, "33"));

        Intent details = tap("[" + order("31") + "]", 0);
        assertEquals(OrderDetActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("31", details.getStringExtra("order_id"));
    }

    @Test
    public void anEmptyOrMissingListClosesTheScreen() {
        // Both an empty array and a missing extra end the screen during start.
        assertTrue(start(UnSubOrdActivity.class, "data", "[]").isFinishing());
        assertTrue(start(UnSubOrdActivity.class).isFinishing());
    }
}
