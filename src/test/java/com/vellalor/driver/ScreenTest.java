/*
 * Base class for the Robolectric screen tests. Before each test it writes a seed JSON of orders,
 * coupons, announcements and read marks to a temp file, starts a BackendServer on a free port from
 * that file, and points the JVM's HTTP proxy at it. Subclasses build activities from intents,
 * click buttons and confirm dialogs with the main looper drained, and poll with await while
 * requests complete in the background. Server state is read under the server object's lock and
 * copied, so assertions see a stable snapshot.
 */
package com.vellalor.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.vellalor.driver.db.ShareData;
import com.vellalor.driver.tools.FutileUtils;
import com.vellalor.driver.tools.WilddogController;
import com.wilddog.client.DataSnapshot;
import com.wilddog.client.ValueEventListener;

import example.api.BackendServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Helper of the screen tests: a backend stand-in per test, reached through the JVM's proxy
 * setting, driver "8" logged in, and screens started by their Intents.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * The price rule as JSON text, escaped for nesting. It is placed inside a JSON string value in
     * SEED, so an order's price field holds a string that parses as its own object.
     */
    private static final String PRICE = "{\\\"start_price\\\":\\\"38\\\",\\\"start_km\\\":\\\"5\\\",\\\"km_price\\\":\\\"3\\\",\\\"wait_price\\\":\\\"1\\\"}";
    /**
     * %1$s puts PRICE into orders 31 and 32. Order 33 has no price but carries metered time and
     * charges. Coupon DJK2's credits exceed order 33's subtotal. Only announcement 2 is marked
     * read by driver 8. The tests rely on all of these.
     */
    private static final String SEED = """
            {"orders": {
              "31": {"id": "31", "status": "2", "start_address": "深圳北站", "end_address": "深圳湾公园", "subtotal": "58",
                     "customer_contact_phone": "13800000001", "created_at": "2026-12-16 09:30", "vehicle_type": "轿车",
                     "source": "3", "distance": "12.5", "customer_type": "VIP", "yijia": "60", "remark": "带儿童座椅", "price": "%1$s"},
              "32": {"id": "32", "status": "6", "start_address": "福田口岸", "subtotal": "38", "distance": "0", "price": "%1$s",
                     "driver_route_id": "route9", "created_at": "2026-12-16 10:00", "vehicle_type": "SUV"},
              "33": {"id": "33", "status": "7", "start_address": "罗湖", "end_address": "宝安机场", "subtotal": "68.5",
                     "customer_contact_phone": "13800000003", "created_at": "2026-12-16 11:00", "vehicle_type": "MPV",
                     "distance": "15.2", "driver_time": "1830", "driving_charge": "68.5", "waiting_time": "0", "waiting_charge": "0"}},
             "coupons": {"DJK1": {"secret": "111111", "credits": "20"}, "DJK2": {"secret": "222222", "credits": "100"}},
             "announcements": [{"id": "1", "title": "春节安排", "content_url": "http://api.example/n/1.html"},
                               {"id": "2", "title": "安全守则", "content_url": "http://api.example/n/2.html"}],
             "reads": {"2": ["8"]}}
            """.formatted(PRICE);

    protected final Application app = RuntimeEnvironment.getApplication();
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        Path seed = Files.createTempFile("seed", ".json");
        Files.write(seed, SEED.getBytes(StandardCharsets.UTF_8));
        // Port 0 asks for any free port, which port() reports. The file is deleted as soon as the
        // constructor returns, so the server must not read it later.
        backend = new BackendServer(0, seed.toString());
        Files.delete(seed);
        // These are system properties, so they stay set for later tests in the same JVM. Each
        // @Before overwrites the port with the new server's.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        // Saved after the server starts, so screens created by start() run as driver "8", the id
        // the seeded read marks use.
        FutileUtils.saveValue(app, "driver_id", "8");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The backend's order, as it stands now. */
    protected JSONObject order(String id) {
        // Uses the same lock the tests take when they read or change backend.state() directly. The
        // clone is a top-level copy, so later changes the server makes to the order's fields do
        // not alter the returned object.
        synchronized (backend) {
            return (JSONObject) backend.state().getJSONObject("orders").getJSONObject(id).clone();
        }
    }

    /** Caches the backend's order in ShareData, as the order list does before it opens a screen. */
    protected void cache(String id) throws Exception {
        ShareData.UpdateOrderData(app, id, order(id).toJSONString());
    }

    protected <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(app, screen);
        // Extras come as key, value pairs. An odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and its first requests are sent when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void click(View view) {
        // Drains queued main-thread work before the click so earlier callbacks do not run after
        // it. It drains again afterwards so handlers the click posted have run before the test
        // asserts.
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void confirm() {
        // Takes the most recent dialog shown anywhere, so it must follow the click that opened
        // that dialog. It throws NullPointerException if no dialog has been shown yet.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The sync tree's node orders/<id>. */
    public static Map<?, ?> syncOrder(String id) throws Exception {
        // A one-element array lets the anonymous listener store a result that the method can
        // return.
        final Object[] value = new Object[1];
        WilddogController.getInstance().addorderSinglelistener(id, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }
        });
        // This is null unless onDataChange ran before addorderSinglelistener returned.
        return (Map<?, ?>) value[0];
    }

    /** Runs the main looper until the condition holds, while the backend answers. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds, before failing. The looper is drained each
        // round so callbacks posted from other threads reach the screen.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
