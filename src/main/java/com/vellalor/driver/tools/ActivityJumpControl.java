/*
 * Tracks live activities in a static list and opens the order-detail, meter and submit screens
 * with the string extras those screens read. Screens register with addActivity and unregister with
 * removeActivity. Lookups scan from newest to oldest and skip screens that are finishing.
 * Navigation goes through a fresh instance bound to the calling activity, which both builds and
 * starts each intent.
 */
package com.vellalor.driver.tools;

import android.app.Activity;
import android.content.Intent;

import com.vellalor.driver.activity.OrderDetActivity;
import com.vellalor.driver.activity.SubmitOrderActivity;
import com.vellalor.driver.activity.ValuationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens that are alive now and starts the order screens with the extras they read.
 */
public class ActivityJumpControl {
    /**
     * Shared by every instance and every caller. Insertion order is opening order, and getActivity
     * relies on that to find the newest screen.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private final Activity activity;

    private ActivityJumpControl(Activity activity) {
        this.activity = activity;
    }

    /**
     * Not a singleton: each call wraps the given activity in a new object, which holds only that
     * reference.
     */
    public static ActivityJumpControl getInstance(Activity activity) {
        return new ActivityJumpControl(activity);
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        // List.remove drops only the first equal entry, so an activity added twice needs two
        // removals.
        activities.remove(activity);
    }

    public static boolean isActivityExist(Class<? extends Activity> cls) {
        return getActivity(cls) != null;
    }

    /**
     * The most recently opened live screen of that class, or null.
     */
    public static <T extends Activity> T getActivity(Class<T> cls) {
        // Scanning backwards means that when two live screens of the class exist, the later-added
        // one wins.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            // isInstance also matches subclasses of cls. isFinishing skips screens that are
            // closing but not yet removed, so isActivityExist is false for them.
            if (cls.isInstance(a) && !a.isFinishing()) {
                return cls.cast(a);
            }
        }
        return null;
    }

    public void gotoOrderDetActivity(String order_id) {
        Intent intent = new Intent(activity, OrderDetActivity.class);
        // The key must match what OrderDetActivity reads. The tests start that screen with the
        // same "order_id" extra.
        intent.putExtra("order_id", order_id);
        activity.startActivity(intent);
    }

    public void gotoValuationActivity(String order_id, String price) {
        Intent intent = new Intent(activity, ValuationActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("price", price);
        activity.startActivity(intent);
    }

    public void gotoSubmitOrderActivity(String order_id, String parkingfee, String passingfee,
                                        String remotefee, String comment) {
        Intent intent = new Intent(activity, SubmitOrderActivity.class);
        // All five values travel as strings. OtherCostActivityTest checks that a blank remote fee
        // arrives here as "0".
        intent.putExtra("order_id", order_id);
        intent.putExtra("parkingfee", parkingfee);
        intent.putExtra("passingfee", passingfee);
        intent.putExtra("remotefee", remotefee);
        intent.putExtra("comment", comment);
        activity.startActivity(intent);
    }
}
