/*
 * Drives the order detail screen for seeded orders cached in ShareData. It covers calling the
 * customer, starting to wait, and starting the service, which hands over to the meter screen. It
 * also covers cancel and transfer, which remove the cached order, and a server refusal shown as a
 * toast. Each step is checked against both the server's order and the ShareData copy.
 */
package com.vellalor.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.vellalor.driver.R;
import com.vellalor.driver.ScreenTest;
import com.vellalor.driver.db.ShareData;
import com.vellalor.driver.entity.OrderInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The order details.
 */
public class OrderDetActivityTest extends ScreenTest {

    /**
     * The screen reads the order from ShareData, so the order is cached before the screen starts.
     */
    private OrderDetActivity open(String orderId) throws Exception {
        cache(orderId);
        return start(OrderDetActivity.class, "order_id", orderId);
    }

    private static String text(OrderDetActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private OrderInfo cached(String orderId) throws Exception {
        return JSON.parseObject(ShareData.QueryOrderData(app, orderId), OrderInfo.class);
    }

    @Test
    public void waitingThenStartingTheServiceOpensTheMeter() throws Exception {
        final OrderDetActivity screen = open("31");
        assertEquals("深圳北站", text(screen, R.id.orderdet_start));
        // Order 31's seeded source "3" is shown as this label.
        assertEquals("微信公众号代叫", text(screen, R.id.orderdet_from));
        assertEquals("带儿童座椅", text(screen, R.id.orderdet_mark));
        click(screen.findViewById(R.id.orderdet_customerphone));
        // Tapping the phone field starts a dial intent whose tel: URI carries the customer's
        // number.
        assertEquals("tel:13800000001", next(screen).getData().toString());

        click(screen.findViewById(R.id.btn_waiting_start));
        // The button turns disabled once the server accepts the step, which moves the status from
        // 2 to 5 on the server and in the cache.
        await(() -> !screen.findViewById(R.id.btn_waiting_start).isEnabled());
        assertEquals("5", order("31").getString("status"));
        assertEquals("5", cached("31").getStatus());

        click(screen.findViewById(R.id.ready_btn));
        // Starting the service finishes this screen. The status moves from 5 to 6, and the route
        // id the server assigns must be copied into the cached order.
        await(screen::isFinishing);
        assertEquals("6", order("31").getString("status"));
        assertEquals("6", cached("31").getStatus());
        assertEquals(order("31").getString("driver_route_id"), cached("31").getDriver_route_id());
        assertEquals("31", ShareData.QueryOrdercurrent(app));
        assertEquals("2", ShareData.QueryIs_offline(app));
        Intent meter = next(screen);
        assertEquals(ValuationActivity.class.getName(), meter.getComponent().getClassName());
        assertEquals("31", meter.getStringExtra("order_id"));
        // The meter screen receives the cached price string, which is the nested price rule from
        // the seed.
        assertEquals(cached("31").getPrice(), meter.getStringExtra("price"));
    }

    @Test
    public void cancelAndTransferForgetTheOrder() throws Exception {
        // Made current first, so the test can see cancelling reset it to "0".
        ShareData.UpdateOrdercurrent(app, "31");
        OrderDetActivity screen = open("31");
        click(screen.findViewById(R.id.cancel_order_btn));
        confirm();
        await(screen::isFinishing);
        assertEquals("3", order("31").getString("status"));
        // A removed order reads back as "no" from ShareData.
        assertEquals("no", ShareData.QueryOrderData(app, "31"));
        assertEquals("0", ShareData.QueryOrdercurrent(app));

        // The status is set back to 5 on the server so the same order can be opened again.
        // Transfer needs no confirm dialog and returns the status to 1.
        synchronized (backend) {
            backend.state().getJSONObject("orders").getJSONObject("31").put("status", "5");
        }
        screen = open("31");
        click(screen.findViewById(R.id.transfer_order_btn));
        await(screen::isFinishing);
        assertEquals("1", order("31").getString("status"));
        assertEquals("no", ShareData.QueryOrderData(app, "31"));
    }

    @Test
    public void aRefusedStepShowsTheServersMessage() throws Exception {
        // Order 32 is already at status 6, so the server refuses the waiting step and the screen
        // shows its message verbatim. The cached status stays 6 and the screen stays open.
        OrderDetActivity screen = open("32");
        click(screen.findViewById(R.id.btn_waiting_start));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单状态为6，不能进行此操作", ShadowToast.getTextOfLatestToast());
        assertEquals("6", cached("32").getStatus());
        assertFalse(screen.isFinishing());
    }
}
