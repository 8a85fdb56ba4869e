/*
 * Shows the final figures of an ended order loaded from the ShareData cache, lets the driver
 * attach a voucher card and extra fees, and submits the order with a pay type. The fee strings,
 * the card and the two computed amounts are fields shared by setFees, showTotals, onActivityResult
 * and submitorder. Each result updates these inputs and showTotals recomputes the amounts, which
 * submitorder sends unchanged. The first fees come from the opening Intent and later ones from
 * OtherCostActivity, both through setFees.
 */
package com.vellalor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.vellalor.driver.R;
import com.vellalor.driver.db.ShareData;
import com.vellalor.driver.entity.DaiJinKa;
import com.vellalor.driver.entity.OrderInfo;
import com.vellalor.driver.presenter.BaseActivity;
import com.vellalor.driver.tools.Constants;
import com.vellalor.driver.tools.FutileUtils;
import com.vellalor.driver.tools.TimeUtils;
import com.vellalor.driver.tools.URLManager;

import org.json.JSONObject;

/**
 * Submits an ended order: shows its figures, takes a voucher card (SubstitutecardActivity) and
 * extra fees (OtherCostActivity) as results, and posts the order with the pay type chosen.
 */
public class SubmitOrderActivity extends BaseActivity {
    @BindView(R.id.subord_orderid)
    TextView subordOrderid;
    @BindView(R.id.subord_startadd)
    TextView subordStartadd;
    @BindView(R.id.subord_endadd)
    TextView subordEndadd;
    @BindView(R.id.subord_customephone)
    TextView subordCustomephone;
    @BindView(R.id.subord_distance_tips)
    TextView subordDistanceTips;
    @BindView(R.id.subord_distance)
    TextView subordDistance;
    @BindView(R.id.subord_drivercharge)
    TextView subordDrivercharge;
    @BindView(R.id.subord_waitetime)
    TextView subordWaitetime;
    @BindView(R.id.subord_waitecharge)
    TextView subordWaitecharge;
    @BindView(R.id.subord_shouldcharge)
    TextView subordShouldcharge;
    @BindView(R.id.subord_totalcharge)
    TextView subordTotalcharge;
    @BindView(R.id.subord_payonline)
    TextView subordPayonline;
    @BindView(R.id.subord_paymoney)
    TextView subordPaymoney;
    @BindView(R.id.subord_payonline2)
    TextView subordPayonline2;
    @BindView(R.id.subord_paymoney2)
    TextView subordPaymoney2;
    @BindView(R.id.subord_paysign)
    TextView subordPaysign;
    @BindView(R.id.subord_ordermodel)
    TextView subordOrdermodel;
    @BindView(R.id.subord_ordertime)
    TextView subordOrdertime;
    @BindView(R.id.subord_customecarnum)
    EditText subordCustomecarnum;
    @BindView(R.id.subord_customecar)
    EditText subordCustomecar;
    @BindView(R.id.subord_coupon)
    TextView subordCoupon;
    @BindView(R.id.subord_cardsmoney)
    TextView subordCardsmoney;
    @BindView(R.id.subord_othercharge)
    TextView subordOthercharge;
    @BindView(R.id.subord_comment)
    TextView subordCmment;
    @BindView(R.id.subord_paystyle)
    LinearLayout subordPaystyle;
    @BindView(R.id.subord_paystyle2)
    LinearLayout subordPaystyle2;
    @BindView(R.id.subord_others)
    LinearLayout subordOthers;
    @BindView(R.id.subord_commentll)
    LinearLayout subordCommentll;

    /**
     * Request codes that tell onActivityResult which screen answered.
     */
    private static final int REQUEST_CARD = 1;
    private static final int REQUEST_FEES = 2;

    private String order_id = "";
    private String driver_id = "";
    /**
     * Fee amounts are kept as received text; yuan turns them into numbers, treating null or empty
     * as 0.
     */
    private String parkingfee = "0";
    private String passingfee = "0";
    private String remotefee = "0";
    private String comment = "";
    private OrderInfo orderInfo;
    private DaiJinKa daijinka; // the voucher card, null without one
    /**
     * Formatted by showTotals and posted as they are, so the figures sent match those shown.
     */
    private String totalcharge = "0";
    private String shouldcharge = "0";

    @Override
    protected int bindLayout() {
        return R.layout.submitorder_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        driver_id = FutileUtils.getValue(context, "driver_id");
        order_id = getIntent().getStringExtra("order_id");
        // Fees are read from the opening Intent before showTotals uses them.
        setFees(getIntent());
        try {
            orderInfo = JSON.parseObject(ShareData.QueryOrderData(context, order_id), OrderInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(getResources().getString(R.string.jsonerr));
            finish();
            return;
        }
        subordOrderid.setText(order_id);
        subordStartadd.setText(orderInfo.getStart_address());
        subordEndadd.setText(orderInfo.getEnd_address());
        subordCustomephone.setText(orderInfo.getCustomer_contact_phone());
        // A time order shows the service duration, from driver_time in seconds; any other order
        // shows the distance in kilometres.
        if (orderInfo.getIs_time_order().equals("1")) {
            subordDistanceTips.setText("服务时长：");
            subordDistance.setText(TimeUtils.FormatTime2(Integer.parseInt(orderInfo.getDriver_time())));
        } else {
            subordDistanceTips.setText("里程：");
            subordDistance.setText(orderInfo.getDistance() + "公里");
        }
        subordDrivercharge.setText(orderInfo.getDriving_charge() + "元");
        // Waiting time goes through seconds, so a missing value shows as 0 instead of failing to
        // parse.
        subordWaitetime.setText(TimeUtils.FormatTime2(seconds(orderInfo.getWaiting_time())));
        subordWaitecharge.setText(orderInfo.getWaiting_charge() + "元");
        subordOrdermodel.setText(orderInfo.getVehicle_type());
        subordOrdertime.setText(orderInfo.getCreated_at());
        // Exactly one of the two pay rows is visible, chosen by Constants.action_company.
        subordPaystyle.setVisibility(Constants.action_company ? View.GONE : View.VISIBLE);
        subordPaystyle2.setVisibility(Constants.action_company ? View.VISIBLE : View.GONE);
        // First computation of totalcharge and shouldcharge, so a submit before any result still
        // sends real figures.
        showTotals();
    }

    /**
     * Null or empty text gives 0; any other text that isn't an integer throws
     * NumberFormatException.
     */
    private static int seconds(String text) {
        return text == null || text.equals("") ? 0 : Integer.parseInt(text);
    }

    private static double yuan(String text) {
        return text == null || text.equals("") ? 0 : Double.parseDouble(text);
    }

    /**
     * Passes the double as String.valueOf text to FutileUtils.getbignum, with 1 as the second
     * argument.
     */
    private static String money(double yuan) {
        return FutileUtils.getbignum(String.valueOf(yuan), 1);
    }

    /** The extra fees and comment of an Intent: the one that opened this screen, or OtherCostActivity's result. */
    private void setFees(Intent intent) {
        // An Intent without one of these extras resets that fee to "0" or the comment to empty, so
        // a fees result replaces all four values.
        parkingfee = intent.getStringExtra("parkingfee") == null ? "0" : intent.getStringExtra("parkingfee");
        passingfee = intent.getStringExtra("passingfee") == null ? "0" : intent.getStringExtra("passingfee");
        remotefee = intent.getStringExtra("remotefee") == null ? "0" : intent.getStringExtra("remotefee");
        comment = intent.getStringExtra("comment") == null ? "" : intent.getStringExtra("comment");
    }

    /** The total is the subtotal plus the extra fees; the amount due is the total less the card's credits, never below 0. */
    private void showTotals() {
        // For example, subtotal "50", fees "10", "5" and "", and a card worth "20" give others 15,
        // total 65 and an amount due of 45; a card worth "80" would give -15, which max clamps to
        // 0.
        double others = yuan(parkingfee) + yuan(passingfee) + yuan(remotefee);
        double credits = daijinka == null ? 0 : yuan(daijinka.getCredits());
        double total = yuan(orderInfo.getSubtotal()) + others;
        totalcharge = money(total);
        shouldcharge = money(Math.max(0, total - credits));
        subordOthercharge.setText(money(others) + "元");
        subordCmment.setText(comment);
        // The comment row is hidden while the comment is empty.
        subordCommentll.setVisibility(comment.equals("") ? View.GONE : View.VISIBLE);
        subordCoupon.setText(daijinka == null ? "无" : daijinka.getCardNo());
        subordCardsmoney.setText(daijinka == null ? "0" : daijinka.getCredits());
        subordTotalcharge.setText(totalcharge + "元");
        subordShouldcharge.setText(shouldcharge + "元");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The card screen gets the order id and answers with a DaiJinKa under the daijinka
            // extra.
            case R.id.subord_substitutecard:
                startActivityForResult(new Intent(context, SubstitutecardActivity.class)
                        .putExtra("order_id", order_id), REQUEST_CARD);
                break;
            case R.id.subord_others:
            case R.id.submitord_expense:
                // The subtotal goes to the fee screen, whose result comes back through setFees.
                startActivityForResult(new Intent(context, OtherCostActivity.class)
                        .putExtra("actiontype", "othercost").putExtra("order_id", order_id)
                        .putExtra("subtotal", orderInfo.getSubtotal()), REQUEST_FEES);
                break;
            case R.id.subord_payonline:
            case R.id.subord_payonline2:
                // pay_type is 1 from either payonline button, 2 from either paymoney button and 3
                // from paysign; the doubled buttons cover the two pay rows.
                submitorder("1");
                break;
            case R.id.subord_paymoney:
            case R.id.subord_paymoney2:
                submitorder("2");
                break;
            case R.id.subord_paysign:
                submitorder("3");
                break;
            case R.id.submitord_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a missing Intent keeps the current card and fees.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CARD) {
            // The card is replaced by the result; without the extra it becomes null, and the
            // totals drop its credit.
            daijinka = (DaiJinKa) data.getSerializableExtra("daijinka");
        } else if (requestCode == REQUEST_FEES) {
            setFees(data);
        }
        showTotals();
    }

    private void submitorder(String pay_type) {
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("driver_id", driver_id);
        params.addFormDataPart("order_id", order_id);
        params.addFormDataPart("pay_type", pay_type);
        params.addFormDataPart("car_number", subordCustomecarnum.getText().toString().trim());
        params.addFormDataPart("car_model", subordCustomecar.getText().toString().trim());
        // Without a card, both coupon fields are sent empty.
        params.addFormDataPart("coupon_code", daijinka == null ? "" : daijinka.getCardNo());
        params.addFormDataPart("coupon_secret", daijinka == null ? "" : daijinka.getCardPass());
        params.addFormDataPart("parking_charge", parkingfee);
        params.addFormDataPart("road_toll_charge", passingfee);
        params.addFormDataPart("remote_charge", remotefee);
        params.addFormDataPart("comment", comment);
        params.addFormDataPart("total_charge", totalcharge);
        params.addFormDataPart("should_charge", shouldcharge);
        params.addFormDataPart("appname", "示例应用");
        params.addFormDataPart("company", Constants.ComPany);
        post(URLManager.submitorder, params, new OnResult() {
            @Override
            public void ok(JSONObject obj) throws Exception {
                // After a successful submit, the cached order is deleted and the driver status
                // returns to DRIVER_STATUS_ONLINE.
                ShareData.DeleteOrderData(context, order_id);
                ShareData.UpdateIs_offline(context, Constants.DRIVER_STATUS_ONLINE);
                showMessage("订单提交成功");
                finish();
            }
        });
    }
}
