/*
 * Loads one order from the ShareData cache by the order_id extra, fills the detail views and
 * handles taps. The taps dial the customer, open the start address in a map app, or post a status
 * change for the order. Every request goes through the private post helper, which adds the driver,
 * order and app fields. Each success writes the changed order back to the cached JSON before the
 * screen moves on, so the cache follows the server's status. The map view's lifecycle calls are
 * forwarded from the activity's own, starting with onCreate in initDatas.
 */
package com.vellalor.driver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.TextureMapView;
import com.vellalor.driver.R;
import com.vellalor.driver.db.ShareData;
import com.vellalor.driver.entity.OrderInfo;
import com.vellalor.driver.presenter.BaseActivity;
import com.vellalor.driver.tools.ActivityJumpControl;
import com.vellalor.driver.tools.Constants;
import com.vellalor.driver.tools.FutileUtils;
import com.vellalor.driver.tools.URLManager;

import org.json.JSONObject;

/**
 * The details of an accepted order, cached in ShareData's order_data: call the customer, navigate
 * to the start, arrive and wait, start the service (opens the meter), cancel or transfer.
 */
public class OrderDetActivity extends BaseActivity {
    @BindView(R.id.btn_waiting_start)
    TextView btnWaitingStart;
    @BindView(R.id.map)
    TextureMapView mapView;
    @BindView(R.id.orderdet_customerphonetip)
    TextView orderdetCustomerphonetip;
    @BindView(R.id.orderdet_customerphone)
    TextView orderdetCustomerphone;
    @BindView(R.id.orderdet_start)
    TextView orderdetStart;
    @BindView(R.id.orderdet_end)
    TextView orderdetEnd;
    @BindView(R.id.orderdet_expect_money)
    TextView orderdetExpectMoney;
    @BindView(R.id.orderdet_distance)
    TextView orderdetDistance;
    @BindView(R.id.orderdet_model)
    TextView orderdetModel;
    @BindView(R.id.orderdet_from)
    TextView orderdetFrom;
    @BindView(R.id.orderdet_customertype)
    TextView orderdetCustomertype;
    @BindView(R.id.orderdet_yijia)
    TextView orderdetYijia;
    @BindView(R.id.orderdet_mark)
    TextView orderdetMark;
    @BindView(R.id.orderdet_gotime)
    TextView orderdetGotime;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.content)
    LinearLayout contentll;
    @BindView(R.id.handle)
    LinearLayout handle;

    private String order_id = "";
    private String driver_id = "";
    private OrderInfo orderInfo;

    @Override
    protected int bindLayout() {
        return R.layout.orderdet_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        // The map must get onCreate before onResume, and the activity's onResume comes after
        // initDatas.
        mapView.onCreate(savedInstanceState);
        driver_id = FutileUtils.getValue(context, "driver_id");
        // order_id is the key for every ShareData read and write below, and a form field of each
        // request.
        order_id = getIntent().getStringExtra("order_id");
        // Bad cached JSON shows the JSON error message and closes the screen; the return keeps the
        // view filling below from running.
        try {
            orderInfo = JSON.parseObject(ShareData.QueryOrderData(context, order_id), OrderInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(getResources().getString(R.string.jsonerr));
            finish();
            return;
        }
        orderdetStart.setText(orderInfo.getStart_address());
        orderdetEnd.setText(orderInfo.getEnd_address());
        // Subtotal and distance are shown as stored text with a unit appended, so "12.5" becomes
        // 12.5 followed by the yuan sign.
        orderdetExpectMoney.setText(orderInfo.getSubtotal() + "元");
        orderdetDistance.setText(orderInfo.getDistance() + "公里");
        orderdetModel.setText(orderInfo.getVehicle_type());
        orderdetFrom.setText(sourceText(orderInfo.getSource()));
        orderdetGotime.setText(orderInfo.getCreated_at());
        orderdetCustomerphone.setText(orderInfo.getCustomer_contact_phone());
        orderdetCustomertype.setText(orderInfo.getCustomer_type());
        orderdetYijia.setText(orderInfo.getYijia());
        orderdetMark.setText(orderInfo.getRemark());
        // An order reopened while already waiting on site shows the waiting button disabled again.
        if (Constants.ORDER_STATUS_ON_SITE_WAITING.equals(orderInfo.getStatus())) {
            showWaiting();
        }
    }

    /**
     * Maps a source code to a label; null gives an empty string, and an unknown code is shown as
     * it is rather than as a blank.
     */
    private static String sourceText(String source) {
        if (source == null) {
            return "";
        }
        switch (source) {
            case Constants.ORDER_SOURCE_OPERATOR:
                return "后台下单";
            case Constants.ORDER_SOURCE_ANDROID:
                return "安卓客户App";
            case Constants.ORDER_SOURCE_IOS:
                return "苹果客户App";
            case Constants.ORDER_SOURCE_WECHAT:
                return "微信公众号代叫";
            case Constants.ORDER_SOURCE_DRIVER_START:
                return "司机自己生成";
            default:
                return source;
        }
    }

    /**
     * A disabled button takes no clicks, so the waiting request can't be posted again from this
     * screen.
     */
    private void showWaiting() {
        btnWaitingStart.setText("已开始等待");
        btnWaitingStart.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map pauses before super here, while in onResume it resumes after super.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderdet_customerphone:
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + orderInfo.getCustomer_contact_phone())));
                break;
            case R.id.orderdet_start:
                // A geo URI at 0,0 with the address as query asks a map app to search for the
                // start address; Uri.encode escapes spaces and reserved characters.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:0,0?q=" + Uri.encode(orderInfo.getStart_address()))));
                break;
            case R.id.btn_waiting_start:
                post(URLManager.start_on_site_waiting, new OnResult() {
                    @Override
                    public void ok(JSONObject obj) throws Exception {
                        // The status is saved before showWaiting, so reopening the screen restores
                        // the waiting state from the cache.
                        orderInfo.setStatus(Constants.ORDER_STATUS_ON_SITE_WAITING);
                        ShareData.UpdateOrderData(context, order_id, JSON.toJSONString(orderInfo));
                        showWaiting();
                    }
                });
                break;
            case R.id.ready_btn:
                post(URLManager.startorder, new OnResult() {
                    @Override
                    public void ok(JSONObject obj) throws Exception {
                        // Saves the new status and the response's driver_route_id into the cached
                        // order and marks this order current. It then sets the driver status to
                        // DRIVER_STATUS_VALUETION and opens the valuation screen with the order's
                        // price. Closing afterwards keeps back from returning to a started order.
                        orderInfo.setStatus(Constants.ORDER_STATUS_SERVICE_START);
                        orderInfo.setDriver_route_id(obj.getString("driver_route_id"));
                        ShareData.UpdateOrderData(context, order_id, JSON.toJSONString(orderInfo));
                        ShareData.UpdateOrdercurrent(context, order_id);
                        ShareData.UpdateIs_offline(context, Constants.DRIVER_STATUS_VALUETION);
                        ActivityJumpControl.getInstance(activity)
                                .gotoValuationActivity(order_id, orderInfo.getPrice());
                        finish();
                    }
                });
                break;
            case R.id.cancel_order_btn:
                // Cancelling asks for confirmation first; the dialog's second button has no
                // listener.
                dialogdefault("温馨提示", "确定取消该订单吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        post(URLManager.cancelorder, closeOrder);
                    }
                }, null);
                break;
            case R.id.transfer_order_btn:
                // Transferring posts at once, with no dialog, and shares closeOrder with
                // cancelling.
                post(URLManager.driver_exchange_order, closeOrder);
                break;
            case R.id.content:
                // the drawer's body takes the tap so that it doesn't reach the map below
                break;
            case R.id.orderdetail_back:
                finish();
                break;
        }
    }

    /** The order left this driver (cancelled or transferred): forget it and close. */
    private final OnResult closeOrder = new OnResult() {
        @Override
        public void ok(JSONObject obj) throws Exception {
            // Removes both the cached order and the current-order mark, so ShareData no longer
            // holds this order or marks it current.
            ShareData.DeleteOrderData(context, order_id);
            ShareData.DeleteOrdercurrent(context);
            finish();
        }
    };

    /**
     * Every request from this screen carries the same four fields; only the URL and the success
     * handling differ.
     */
    private void post(String url, OnResult onResult) {
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("driver_id", driver_id);
        params.addFormDataPart("order_id", order_id);
        params.addFormDataPart("appname", "示例应用");
        params.addFormDataPart("company", Constants.ComPany);
        post(url, params, onResult);
    }
}
