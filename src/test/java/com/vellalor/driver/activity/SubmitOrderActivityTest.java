/*
 * Tests the order submission screen on seeded orders. It checks totals built from the cached order
 * plus the fee extras, a voucher card taken from the card screen, and new fees taken from the fee
 * screen. It checks that cash payment sends the whole submission, then covers a time order with a
 * card worth more than the total, and a refused submission. Screens opened for a result are built
 * from the request intent and run, and their result is fed back by hand.
 */
package com.vellalor.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.vellalor.driver.R;
import com.vellalor.driver.ScreenTest;
import com.vellalor.driver.db.ShareData;
import com.vellalor.driver.entity.DaiJinKa;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Submitting the order.
 */
public class SubmitOrderActivityTest extends ScreenTest {

    /**
     * The screen reads the order from ShareData, so it is cached first. Here the passing fee is
     * always 5, the remote fee 0 and the comment empty.
     */
    private SubmitOrderActivity open(String orderId, String parkingfee) throws Exception {
        cache(orderId);
        return start(SubmitOrderActivity.class, "order_id", orderId, "parkingfee", parkingfee,
                "passingfee", "5", "remotefee", "0", "comment", "");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs the screen that the submit screen opened for a result, and hands its result back. */
    private static void result(SubmitOrderActivity submit, Activity opened) {
        // Consumes the pending request, so a later peek sees the next one.
        Intent request = shadowOf(submit).getNextStartedActivityForResult().intent;
        shadowOf(submit).receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    @Test
    public void aCardAndNewFeesChangeTheTotalsAndCashPaySubmits() throws Exception {
        final SubmitOrderActivity submit = open("33", "10");
        // Order 33's distance, 15.2, shown with its unit.
        assertEquals("15.2公里", text(submit, R.id.subord_distance));
        // Other charges are 10 parking plus 5 passing plus 0 remote, giving 15.0. The total is the
        // 68.5 subtotal plus 15, giving 83.5.
        assertEquals("15.0元", text(submit, R.id.subord_othercharge));
        assertEquals("83.5元", text(submit, R.id.subord_totalcharge));
        // The empty comment hides the comment row.
        assertEquals(View.GONE, submit.findViewById(R.id.subord_commentll).getVisibility());

        click(submit.findViewById(R.id.subord_substitutecard));
        // peek leaves the request queued, so result() can take it after the card screen finishes.
        Intent cardRequest = shadowOf(submit).peekNextStartedActivityForResult().intent;
        SubstitutecardActivity card = SubstitutecardActivityTest.enter(
                Robolectric.buildActivity(SubstitutecardActivity.class, cardRequest).setup().get(), "DJK1", "111111");
        await(card::isFinishing);
        result(submit, card);
        assertEquals("DJK1", text(submit, R.id.subord_coupon));
        // The amount due is the 83.5 total minus the card's 20 credits.
        assertEquals("63.5元", text(submit, R.id.subord_shouldcharge));

        click(submit.findViewById(R.id.subord_others));
        Intent feeRequest = shadowOf(submit).peekNextStartedActivityForResult().intent;
        // The fee screen is given the order's base subtotal, not the total with fees.
        assertEquals("68.5", feeRequest.getStringExtra("subtotal"));
        OtherCostActivity fees = Robolectric.buildActivity(OtherCostActivity.class, feeRequest).setup().get();
        ((EditText) fees.findViewById(R.id.othercost_parkingfee)).setText("20");
        ((EditText) fees.findViewById(R.id.othercost_comment)).setText("地库停车");
        click(fees.findViewById(R.id.othercost_submit));
        result(submit, fees);
        // The returned fees replace the earlier ones: 20 parking, with blank passing and remote
        // sent as 0. The total becomes 68.5 plus 20, and the amount due is 88.5 minus 20.
        assertEquals("20.0元", text(submit, R.id.subord_othercharge));
        assertEquals("88.5元", text(submit, R.id.subord_totalcharge));
        assertEquals("68.5元", text(submit, R.id.subord_shouldcharge));
        assertEquals("地库停车", text(submit, R.id.subord_comment));

        ((EditText) submit.findViewById(R.id.subord_customecarnum)).setText("粤B12345");
        // This button pays in cash, which the server records as pay_type "2".
        click(submit.findViewById(R.id.subord_paymoney2));
        await(submit::isFinishing);
        JSONObject sent = order("33").getJSONObject("submission");
        assertEquals("8", order("33").getString("status"));
        assertEquals("2", sent.getString("pay_type"));
        assertEquals("粤B12345", sent.getString("car_number"));
        assertEquals("DJK1", sent.getString("coupon_code"));
        assertEquals("20", sent.getString("parking_charge"));
        assertEquals("68.5", sent.getString("should_charge"));
        // After success the cached order is removed and is_offline is reset to "0".
        assertEquals("no", ShareData.QueryOrderData(app, "33"));
        assertEquals("0", ShareData.QueryIs_offline(app));
        assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAmountDueNeverGoesBelowZeroAndATimeOrderShowsItsDuration() throws Exception {
        // Caches order 33 flagged as a time order and starts the screen without any fee extras.
        ShareData.UpdateOrderData(app, "33", order("33").fluentPut("is_time_order", "1").toJSONString());
        SubmitOrderActivity submit = start(SubmitOrderActivity.class, "order_id", "33");
        // A time order shows driver_time, 1830 seconds, as a duration instead of a distance.
        assertEquals("30分30秒", text(submit, R.id.subord_distance));
        // A time order also swaps the payment bar for the alternate one.
        assertEquals(View.GONE, submit.findViewById(R.id.subord_paystyle).getVisibility());
        assertEquals(View.VISIBLE, submit.findViewById(R.id.subord_paystyle2).getVisibility());
        // A card result built directly, so the card screen and the server are skipped.
        DaiJinKa card = new DaiJinKa();
        card.setCardNo("DJK2");
        card.setCredits("100");
        click(submit.findViewById(R.id.subord_substitutecard));
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("daijinka", card));
        assertEquals("68.5元", text(submit, R.id.subord_totalcharge));
        // 100 credits exceed the 68.5 total, and the amount due stops at 0.0 instead of going
        // negative.
        assertEquals("0.0元", text(submit, R.id.subord_shouldcharge));
    }

    @Test
    public void aRefusedSubmissionShowsTheServersMessageAndKeepsTheOrder() throws Exception {
        // Order 32 is at status 6, which the server refuses for submission. Online payment goes
        // through the same server check.
        final SubmitOrderActivity submit = open("32", "0");
        click(submit.findViewById(R.id.subord_payonline2));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单状态为6，不能进行此操作", ShadowToast.getTextOfLatestToast());
        assertFalse(submit.isFinishing());
        assertEquals("6", order("32").getString("status"));
        // The cached order is kept so the driver can try again.
        assertFalse(ShareData.QueryOrderData(app, "32").equals("no"));
    }
}
