/*
 * Two sources drive the meter, both on the main thread: a one-second tick that counts elapsed
 * time, and a GPS listener that adds the distance between fixes. Each of them ends in update().
 * initDatas must run first: it reads the rule, loads the cached order, marks it current and
 * restores any saved time, and only then starts the tick and the fixes. update() prices, shows and
 * stores everything on every call, and it is also where metering ends, once the stored current
 * order is no longer this one.
 */
package com.vellalor.driver.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vellalor.driver.R;
import com.vellalor.driver.db.ShareData;
import com.vellalor.driver.entity.OrderInfo;
import com.vellalor.driver.presenter.BaseActivity;
import com.vellalor.driver.tools.Constants;
import com.vellalor.driver.tools.FutileUtils;
import com.vellalor.driver.tools.TimeUtils;
import com.vellalor.driver.tools.WilddogController;

/**
 * The fare meter of an order in service. It meters the distance from GPS fixes, the driving time
 * and the waiting time, prices them with the order's rule (the price extra), and keeps the cached
 * order, the sync service and its own saved time current, so a reopened meter goes on where it
 * stood. It stops once the end of service has cleared the current order.
 */
public class ValuationActivity extends BaseActivity {
    @BindView(R.id.valuation_model)
    TextView valuation_model;
    @BindView(R.id.valuation_end_address)
    TextView valuationEndAddress;
    @BindView(R.id.valuation_expense)
    TextView valuationExpense;
    @BindView(R.id.valuation_km)
    TextView valuationKm;
    @BindView(R.id.valuation_wait_time)
    TextView valuationWaitTime;
    @BindView(R.id.btn_wait_timer)
    TextView btnWaitTimer;
    @BindView(R.id.valuation_wait_money)
    TextView valuationWaitMoney;
    @BindView(R.id.valuation_drivermoney)
    TextView valuationDrivermoney;
    @BindView(R.id.valuation_change)
    ImageView valuationChange;
    @BindView(R.id.valuation_h_line0)
    TextView valuationHLine0;
    @BindView(R.id.valuation_s_line0)
    TextView valuationSLine0;
    @BindView(R.id.valuation_h_line1)
    TextView valuationHLine1;
    @BindView(R.id.valuation_s_line1)
    TextView valuationSLine1;
    @BindView(R.id.valuation_h_line2)
    TextView valuationHLine2;
    @BindView(R.id.valuation_s_line2)
    TextView valuationSLine2;
    @BindView(R.id.valuation_shuping)
    LinearLayout valuationShuping;
    @BindView(R.id.btn_hwait_timer)
    TextView btnHwaitTimer;
    @BindView(R.id.valuation_hengping)
    LinearLayout valuationHengping;

    private String order_id = "";
    private OrderInfo orderInfo;
    // the pricing rule: yuan for the first startKm km, yuan per km beyond, yuan per waiting minute
    private double startPrice, startKm, kmPrice, waitPrice;
    /**
     * Kilometres so far, the sum of the straight-line distances between successive fixes.
     */
    private double km = 0;
    /**
     * All metered seconds, waiting ones included; waitSeconds holds only the waiting share of
     * them.
     */
    private int driverSeconds = 0;
    private int waitSeconds = 0;
    /**
     * Which state the seconds are counted in; the wait buttons flip it, and it is saved per order
     * as "1" or "0".
     */
    private boolean isWait = false;
    /**
     * Cleared by stopMetering, so a tick that is already running does not post itself again.
     */
    private boolean metering = false;
    /**
     * The previous fix, null until the first fix of this screen; that first fix only sets it, so
     * no distance is added for the time the meter was closed.
     */
    private Location lastFix;
    private LocationManager locationManager;
    /**
     * Bound to the main looper, so the tick runs on the UI thread together with the location
     * callbacks and clicks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private long counted; // SystemClock.elapsedRealtime() up to which the seconds are counted

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Counting comes before update() so the shown and saved time include this second; the
            // repost check comes after, because update() may have stopped the meter.
            count();
            update();
            if (metering) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /** Adds the whole seconds since the last count to the driving time, and while waiting to the waiting time. */
    private void count() {
        int passed = (int) ((SystemClock.elapsedRealtime() - counted) / 1000);
        // Only whole seconds move forward and the leftover milliseconds carry into the next count:
        // with counted at 0, a count at 2500 ms adds 2 s and sets counted to 2000, and one at 3600
        // ms adds 1 more.
        counted += passed * 1000L;
        driverSeconds += passed;
        if (isWait) {
            waitSeconds += passed;
        }
    }

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (lastFix != null) {
                // distanceTo gives metres, hence the division: two fixes 250 m apart add 0.25 km.
                km += lastFix.distanceTo(location) / 1000.0;
            }
            lastFix = location;
            // The latest fix is kept as the order's end position, so it is what update() caches
            // and what the end-of-service screen receives.
            orderInfo.setEnd_lat(String.valueOf(location.getLatitude()));
            orderInfo.setEnd_lng(String.valueOf(location.getLongitude()));
            update();
        }
    };

    @Override
    protected int bindLayout() {
        return R.layout.valuation_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        order_id = getIntent().getStringExtra("order_id");
        // A missing price extra leaves rule null, and it is replaced by an empty object, so every
        // rate reads as 0 and the meter shows zero charges.
        JSONObject rule = JSON.parseObject(getIntent().getStringExtra("price"));
        if (rule == null) {
            rule = new JSONObject();
        }
        startPrice = rule.getDoubleValue("start_price");
        startKm = rule.getDoubleValue("start_km");
        kmPrice = rule.getDoubleValue("km_price");
        waitPrice = rule.getDoubleValue("wait_price");
        String[] lines = {"起步价" + rule.getString("start_price") + "元（含" + rule.getString("start_km") + "公里）",
                "里程费" + rule.getString("km_price") + "元/公里", "等待费" + rule.getString("wait_price") + "元/分钟"};
        TextView[][] blocks = {{valuationSLine0, valuationSLine1, valuationSLine2},
                {valuationHLine0, valuationHLine1, valuationHLine2}};
        for (TextView[] block : blocks) {
            // Index i of each block gets the same text, so both rows of rule views read alike.
            for (int i = 0; i < lines.length; i++) {
                block[i].setText(lines[i]);
            }
        }
        valuation_model.setText(Constants.DJNAME);
        try {
            // Marking this order current is what later lets update() keep metering; if the cached
            // order cannot be read or parsed, the screen closes before the tick or GPS starts.
            orderInfo = JSON.parseObject(ShareData.QueryOrderData(context, order_id), OrderInfo.class);
            ShareData.UpdateOrdercurrent(context, order_id);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(getResources().getString(R.string.jsonerr));
            finish();
            return;
        }
        String savedTime = FutileUtils.getValue(context, "drivertime" + order_id);
        // update() rewrites this key on every call and empties it once the order is no longer
        // current, so a non-empty value means a meter for this order was left running.
        if (!savedTime.equals("")) { // a meter that was running: go on from where it stood
            driverSeconds = Integer.parseInt(savedTime);
            isWait = FutileUtils.getValue(context, "isWait" + order_id).equals("1");
            // Distance and waiting seconds come back from the cached order, where update() stored
            // them; seconds that passed while the screen was closed are not added, because counted
            // starts from now.
            km = Double.parseDouble(orderInfo.getDistance() == null ? "0" : orderInfo.getDistance());
            waitSeconds = Integer.parseInt(orderInfo.getWaiting_time() == null ? "0" : orderInfo.getWaiting_time());
        }
        valuationEndAddress.setText(orderInfo.getEnd_address());
        showWaitButtons();
        update();
        metering = true;
        counted = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, 1000);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // GPS fixes come at most once a second with no minimum distance; without the location
            // permission the meter still counts time but adds no distance.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
        } catch (SecurityException e) {
            showMessage("请开启定位权限");
        }
    }

    private static String money(double yuan) {
        return FutileUtils.getbignum(String.valueOf(yuan), 1);
    }

    /** Prices what was metered, shows it and keeps the cached order, the sync node and the saved time current. */
    private void update() {
        // While the current order is still this one, every call prices and stores; once it
        // changes, the saved time is cleared so that a later opening starts from zero.
        if (!order_id.equals(currentOrder())) { // the end of service went through
            stopMetering();
            FutileUtils.saveValue(context, "drivertime" + order_id, "");
            FutileUtils.saveValue(context, "isWait" + order_id, "");
            finish();
            return;
        }
        String distance = FutileUtils.getbignum(String.valueOf(km), 2);
        // The base price covers the first startKm: with 10 yuan for 3 km at 2 yuan/km, 5.5 km
        // prices as 10 + 2.5 × 2 = 15, and 2 km stays at 10.
        String driving = money(startPrice + Math.max(0, km - startKm) * kmPrice);
        // Integer division bills whole minutes only: 150 waiting seconds at 0.5 yuan a minute bill
        // 2 × 0.5 = 1.
        String waiting = money(waitSeconds / 60 * waitPrice);
        // The subtotal is summed from the two formatted strings, so it equals the sum of the
        // amounts shown.
        String subtotal = money(Double.parseDouble(driving) + Double.parseDouble(waiting));
        valuationKm.setText(distance + "公里");
        valuationWaitTime.setText(TimeUtils.FormatTime2(waitSeconds));
        valuationWaitMoney.setText(waiting + "元");
        valuationDrivermoney.setText(driving + "元");
        valuationExpense.setText(subtotal + "元");
        orderInfo.setDistance(distance);
        orderInfo.setDriver_time(String.valueOf(driverSeconds));
        orderInfo.setWaiting_time(String.valueOf(waitSeconds));
        orderInfo.setDriving_charge(driving);
        orderInfo.setWaiting_charge(waiting);
        orderInfo.setSubtotal(subtotal);
        // A failed cache write or sync is only logged; the saved time below is still written.
        try {
            ShareData.UpdateOrderData(context, order_id, JSON.toJSONString(orderInfo));
            WilddogController.getInstance().updataOrderdistance(order_id, distance, driving);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Saved last, as the resume state that initDatas reads back together with the cached
        // order.
        FutileUtils.saveValue(context, "drivertime" + order_id, String.valueOf(driverSeconds));
        FutileUtils.saveValue(context, "isWait" + order_id, isWait ? "1" : "0");
    }

    private String currentOrder() {
        try {
            return ShareData.QueryOrdercurrent(context);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read counts as still current, so an error keeps the meter running rather
            // than ending it.
            return order_id;
        }
    }

    private void stopMetering() {
        metering = false;
        handler.removeCallbacks(tick);
        // Null when stopMetering runs before initDatas has reached the location setup.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    private void showWaitButtons() {
        String next = isWait ? "结束等待" : "开始等待";
        btnWaitTimer.setText(next);
        btnHwaitTimer.setText(next);
    }

    @Override
    protected void onDestroy() {
        // Stops the tick and GPS before BaseActivity unbinds the views; the saved time stays, so
        // reopening the order resumes the meter.
        stopMetering();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wait_timer:
            case R.id.btn_hwait_timer:
                // Counts up to now before flipping isWait, so the whole seconds so far go to the
                // old state and only later ones go to the new.
                count();
                isWait = !isWait;
                showWaitButtons();
                update();
                break;
            case R.id.valuation_change:
                boolean portrait = valuationShuping.getVisibility() == View.VISIBLE;
                valuationShuping.setVisibility(portrait ? View.GONE : View.VISIBLE);
                valuationHengping.setVisibility(portrait ? View.VISIBLE : View.GONE);
                break;
            case R.id.valuation_end_addressll:
                final EditText input = new EditText(this);
                input.setText(orderInfo.getEnd_address());
                new AlertDialog.Builder(this).setTitle("设置目的地").setView(input)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The trimmed text replaces the destination, and update() writes
                                // it into the cached order at once.
                                orderInfo.setEnd_address(input.getText().toString().trim());
                                valuationEndAddress.setText(orderInfo.getEnd_address());
                                update();
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.valuation_daohang:
                if (orderInfo.getEnd_address() == null || orderInfo.getEnd_address().equals("")) {
                    showMessage("请先设置目的地");
                } else {
                    // A geo URI with the address as its query lets whatever map app is installed
                    // search for it.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("geo:0,0?q=" + Uri.encode(orderInfo.getEnd_address()))));
                }
                break;
            case R.id.valuation_model:
                showtts("当前里程" + FutileUtils.getbignum(orderInfo.getDistance(), 1) + "公里，当前金额"
                        + orderInfo.getSubtotal() + "元");
                break;
            case R.id.btn_end_service:
            case R.id.btn_hend_service:
                // Opening the extra-cost screen does not stop the meter; it keeps running until
                // the current order changes.
                Intent intent = new Intent(context, OtherCostActivity.class);
                intent.putExtra("actiontype", "valuation");
                intent.putExtra("order_id", order_id);
                intent.putExtra("driver_route_id", orderInfo.getDriver_route_id());
                intent.putExtra("orderstr", JSON.toJSONString(orderInfo));
                startActivity(intent);
                break;
        }
    }
}
