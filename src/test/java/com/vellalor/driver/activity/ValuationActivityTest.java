/*
 * Tests the fare meter by feeding simulated GPS fixes through the location manager's shadow and
 * moving the main looper's clock forward to pass time. The meter helper caches the order, grants
 * fine location and starts the screen with RULE as the price extra. Each result is checked in
 * three places: the screen's texts, the order synced through syncOrder, and the OrderInfo cached
 * in ShareData. The last test destroys the activity and builds it again to show that timing
 * resumes from the cached values rather than from elapsed wall time.
 */
package com.vellalor.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.vellalor.driver.R;
import com.vellalor.driver.ScreenTest;
import com.vellalor.driver.db.ShareData;
import com.vellalor.driver.entity.OrderInfo;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The fare meter.
 */
public class ValuationActivityTest extends ScreenTest {
    /**
     * Worked example: 6.64 km gives 38 + (6.64 − 5) × 3 = 42.92, shown as 42.9. Inside 5 km the
     * fare stays 38.
     */
    private static final String RULE = "{\"start_price\":\"38\",\"start_km\":\"5\",\"km_price\":\"3\",\"wait_price\":\"1\"}";

    private ValuationActivity meter(String orderId) throws Exception {
        cache(orderId);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return start(ValuationActivity.class, "order_id", orderId, "price", RULE);
    }

    /**
     * Only latitude changes, with longitude fixed at 114.0. At this latitude each 0.01° is about
     * 1.107 km, so 22.50→22.56 makes the 6.64 km and 22.50→22.52 makes the 2.21 km. Idling the
     * looper delivers the fix to the screen's listener.
     */
    private void fix(double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(114.0);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Advances the looper's virtual clock by n seconds and runs every timer that falls due, which
     * is how the meter's per-second counters advance.
     */
    private static void seconds(int n) {
        ShadowLooper.idleMainLooper(n, TimeUnit.SECONDS);
    }

    private static String text(ValuationActivity meter, int id) {
        return ((TextView) meter.findViewById(id)).getText().toString();
    }

    private OrderInfo cached(String orderId) throws Exception {
        return JSON.parseObject(ShareData.QueryOrderData(app, orderId), OrderInfo.class);
    }

    @Test
    public void metersPricesAndEndsTheService() throws Exception {
        ValuationActivity meter = meter("32");
        assertEquals("起步价38元（含5公里）", text(meter, R.id.valuation_s_line0));
        // Opening the meter records order 32 as the current order.
        assertEquals("32", ShareData.QueryOrdercurrent(app));
        // Three fixes 20 s apart give 60 s of metered time before the wait starts.
        for (double latitude : new double[]{22.50, 22.53, 22.56}) {
            fix(latitude);
            seconds(20);
        }
        click(meter.findViewById(R.id.btn_wait_timer));
        // The wait button and btn_hwait_timer share one waiting state: starting a wait from one
        // relabels the other, and the other ends it.
        assertEquals("结束等待", text(meter, R.id.btn_hwait_timer));
        seconds(150);
        click(meter.findViewById(R.id.btn_hwait_timer));
        seconds(10);

        assertEquals("6.64公里", text(meter, R.id.valuation_km));
        assertEquals("42.9元", text(meter, R.id.valuation_drivermoney));
        assertEquals("2分30秒", text(meter, R.id.valuation_wait_time));
        // 150 s of waiting counts as 2 whole minutes at 1 per minute.
        assertEquals("2.0元", text(meter, R.id.valuation_wait_money));
        assertEquals("44.9元", text(meter, R.id.valuation_expense));
        Map<?, ?> synced = syncOrder("32");
        assertEquals("6.64", synced.get("distance"));
        assertEquals("42.9", synced.get("driver_charge"));
        OrderInfo order = cached("32");
        // 60 + 150 + 10 = 220 s in total; ±1 allows for where the ticks fall.
        assertTrue(Math.abs(220 - Integer.parseInt(order.getDriver_time())) <= 1);
        assertEquals("150", order.getWaiting_time());
        assertEquals("44.9", order.getSubtotal());
        // The end latitude is the last fix.
        assertEquals("22.56", order.getEnd_lat());

        // Ending the service hands the order, with its 44.9 subtotal and its route id, to the
        // extra-cost screen.
        click(meter.findViewById(R.id.btn_end_service));
        Intent end = next(meter);
        assertEquals("valuation", end.getStringExtra("actiontype"));
        assertEquals("route9", end.getStringExtra("driver_route_id"));
        assertEquals("44.9", JSON.parseObject(end.getStringExtra("orderstr"), OrderInfo.class).getSubtotal());

        // The cost screen is built from the meter's outgoing intent; submitting it and confirming
        // the dialog saves the subtotal to the backend order.
        OtherCostActivity fees = Robolectric.buildActivity(OtherCostActivity.class, end).setup().get();
        click(fees.findViewById(R.id.othercost_submit));
        confirm();
        await(fees::isFinishing);
        assertEquals("44.9", order("32").getString("subtotal"));
        // Two seconds after submission the meter closes, and its clock then stops writing
        // driver_time to the cache.
        seconds(2);
        assertTrue(meter.isFinishing());
        String stopped = cached("32").getDriver_time();
        seconds(5);
        assertEquals(stopped, cached("32").getDriver_time());
    }

    @Test
    public void withinTheStartKilometresOnlyWholeWaitingMinutesAddToTheStartPrice() throws Exception {
        ValuationActivity meter = meter("32");
        fix(22.50);
        seconds(2);
        fix(22.52);
        click(meter.findViewById(R.id.btn_wait_timer));
        seconds(119);
        click(meter.findViewById(R.id.btn_wait_timer));
        // 2.21 km stays within the 5 start kilometres, so the fare is the bare 38.0.
        assertEquals("2.21公里", text(meter, R.id.valuation_km));
        assertEquals("38.0元", text(meter, R.id.valuation_drivermoney));
        // 119 s is one whole minute; the partial second minute adds nothing.
        assertEquals("1.0元", text(meter, R.id.valuation_wait_money));
        assertEquals("39.0元", text(meter, R.id.valuation_expense));

        // The toggle swaps the portrait layout for the landscape one.
        click(meter.findViewById(R.id.valuation_change));
        assertEquals(View.GONE, meter.findViewById(R.id.valuation_shuping).getVisibility());
        assertEquals(View.VISIBLE, meter.findViewById(R.id.valuation_hengping).getVisibility());
        click(meter.findViewById(R.id.valuation_daohang));
        assertEquals("请先设置目的地", ShadowToast.getTextOfLatestToast());
        // The destination dialog's field is reached through the focus of the dialog's root view,
        // and confirming stores the address in the cached order.
        click(meter.findViewById(R.id.valuation_end_addressll));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom).getRootView()
                .findFocus()).setText("深圳湾公园");
        confirm();
        assertEquals("深圳湾公园", cached("32").getEnd_address());
        click(meter.findViewById(R.id.valuation_daohang));
        // Once a destination is set, navigation opens a geo:0,0 query carrying it in encoded form.
        assertEquals("geo:0,0?q=%E6%B7%B1%E5%9C%B3%E6%B9%BE%E5%85%AC%E5%9B%AD", next(meter).getData().toString());
    }

    @Test
    public void aReopenedMeterGoesOnFromItsSavedTime() throws Exception {
        cache("32");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(app, ValuationActivity.class).putExtra("order_id", "32").putExtra("price", RULE);
        // The controller is kept so that this first instance can be taken through pause, stop and
        // destroy.
        ActivityController<ValuationActivity> first = Robolectric.buildActivity(ValuationActivity.class, intent).setup();
        click(first.get().findViewById(R.id.btn_wait_timer));
        seconds(30);
        first.pause().stop().destroy();
        seconds(60);

        ValuationActivity again = Robolectric.buildActivity(ValuationActivity.class, intent).setup().get();
        // The new instance comes back already waiting.
        assertEquals("结束等待", text(again, R.id.btn_wait_timer));
        seconds(40);
        int waited = Integer.parseInt(cached("32").getWaiting_time());
        assertTrue(waited >= 68 && waited <= 70); // 30 s and 40 s, not the 60 s it was closed
        // Waiting is the only time counted here, so driver_time equals waiting_time; about 70 s is
        // one whole minute, hence 1.0.
        assertEquals(String.valueOf(waited), cached("32").getDriver_time());
        assertEquals("1.0元", text(again, R.id.valuation_wait_money));
    }
}
