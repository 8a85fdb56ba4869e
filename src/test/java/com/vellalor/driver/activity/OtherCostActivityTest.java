/*
 * Tests the extra-fee screen in two modes. In "valuation" mode it ends the metered service: it
 * posts the fees to the server, updates the sync tree, logs and speaks a summary, and opens the
 * submit screen. In "other" mode it returns the fees and a new subtotal as the activity result.
 * The file also covers a server refusal that can be retried after the order's status changes, and
 * the no-network case, where nothing is sent.
 */
package com.vellalor.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.vellalor.driver.R;
import com.vellalor.driver.ScreenTest;
import com.vellalor.driver.db.ShareData;
import com.vellalor.driver.entity.OrderInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * Extra fees, at the end of the service and for an order.
 */
public class OtherCostActivityTest extends ScreenTest {

    private OtherCostActivity endService(String orderId) {
        // Starts from the server's order and overwrites the metered fields. The whole order goes
        // in as the orderstr JSON extra.
        OrderInfo metered = JSON.parseObject(order(orderId).toJSONString(), OrderInfo.class);
        metered.setDistance("8.46");
        metered.setDriver_time("1200");
        metered.setSubtotal("50.2");
        metered.setEnd_address("深圳湾");
        return start(OtherCostActivity.class, "actiontype", "valuation", "order_id", orderId,
                "driver_route_id", "route9", "orderstr", JSON.toJSONString(metered));
    }

    /**
     * Blank fields are entered as empty text. The assertions below show the screen forwards them
     * as "0".
     */
    private static void fees(Activity screen, String parking, String passing, String remote, String comment) {
        ((EditText) screen.findViewById(R.id.othercost_parkingfee)).setText(parking);
        ((EditText) screen.findViewById(R.id.othercost_passingfee)).setText(passing);
        ((EditText) screen.findViewById(R.id.othercost_remotefee)).setText(remote);
        ((EditText) screen.findViewById(R.id.othercost_comment)).setText(comment);
        click(screen.findViewById(R.id.othercost_submit));
    }

    @Test
    public void endingTheServicePostsTheFeesAndOpensTheSubmitScreen() throws Exception {
        // Made current so the test can see ending the service clear it to "0".
        ShareData.UpdateOrdercurrent(app, "32");
        OtherCostActivity screen = endService("32");
        fees(screen, "10", "5", "", "夜间");
        // Ending the service shows a confirmation dialog, and the request goes out only after it
        // is accepted.
        confirm();
        await(screen::isFinishing);

        assertEquals("7", order("32").getString("status"));
        // The server gets the metered distance from orderstr, not the seeded 0.
        assertEquals("8.46", order("32").getString("distance"));
        assertEquals("10", order("32").getString("parking_charge"));
        assertEquals("0", order("32").getString("remote_charge"));
        assertEquals("route9", order("32").getString("driver_route_id"));
        assertEquals("0", ShareData.QueryOrdercurrent(app));
        assertEquals("3", ShareData.QueryIs_offline(app));
        Map<?, ?> synced = syncOrder("32");
        assertEquals("5", synced.get("road_toll_charge"));
        // The 50.2 metered subtotal plus 10 parking and 5 road toll gives 65.2 in the sync tree.
        assertEquals("65.2", synced.get("subtotal"));
        // The successful end is also appended to this order's log file under the storage folder.
        File log = new File(Environment.getExternalStorageDirectory(), "driverTraction/公里数32");
        assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("结束服务成功"));

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Speech starts only after the engine reports successful init, so the test calls onInit by
        // hand.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Distance 8.46 is spoken rounded half up to one decimal, 8.5. The spoken total is the
        // metered 50.2, without the fees just entered.
        assertEquals("代驾结束，本次代驾8.5公里，总金额50.2元，优惠金额0元，应收金额50.2元，请补全订单相关信息后提交订单。",
                shadowOf(tts).getLastSpokenText());

        Intent submit = next(screen);
        assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals("32", submit.getStringExtra("order_id"));
        assertEquals("10", submit.getStringExtra("parkingfee"));
        assertEquals("5", submit.getStringExtra("passingfee"));
        // The blank remote fee is forwarded as "0".
        assertEquals("0", submit.getStringExtra("remotefee"));
        assertEquals("夜间", submit.getStringExtra("comment"));
    }

    @Test
    public void feesForAnOrderComeBackAsTheResult() throws Exception {
        // In "other" mode the screen gets only the order id and the current subtotal, and no
        // dialog asks for confirmation.
        OtherCostActivity screen = start(OtherCostActivity.class, "actiontype", "other", "order_id", "33",
                "subtotal", "68.5");
        fees(screen, "10", "", "2", "高速");
        // The result is already set when the click returns, so no await is needed.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("10", result.getStringExtra("parkingfee"));
        assertEquals("0", result.getStringExtra("passingfee"));
        assertEquals("2", result.getStringExtra("remotefee"));
        assertEquals("高速", result.getStringExtra("comment"));
        // 68.5 plus 10 parking, 0 passing and 2 remote gives 80.5, both in the result and in the
        // sync tree.
        assertEquals("80.5", result.getStringExtra("subtotal"));
        assertEquals("80.5", syncOrder("33").get("subtotal"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedEndShowsTheServersMessageAndCanBeTriedAgain() throws Exception {
        // Order 31 is at status 2, so the server refuses to end it. Empty fees still pass the
        // screen's own checks.
        OtherCostActivity screen = endService("31");
        fees(screen, "", "", "", "");
        confirm();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单状态为2，不能进行此操作", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The status is changed on the server under its lock, so a retry from the same open screen
        // succeeds.
        synchronized (backend) {
            backend.state().getJSONObject("orders").getJSONObject("31").put("status", "6");
        }
        click(screen.findViewById(R.id.othercost_submit));
        confirm();
        await(screen::isFinishing);
        assertEquals("7", order("31").getString("status"));
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, confirming only shows the httperr text. The order stays at
        // status 6 and the screen stays open.
        shadowOf(cm).setActiveNetworkInfo(null);
        OtherCostActivity screen = endService("32");
        fees(screen, "1", "", "", "");
        confirm();
        assertEquals(app.getString(R.string.httperr), ShadowToast.getTextOfLatestToast());
        assertEquals("6", order("32").getString("status"));
        assertFalse(screen.isFinishing());
    }
}
