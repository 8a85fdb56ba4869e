package com.vellalor.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vellalor.driver.R;
import com.vellalor.driver.presenter.BaseActivity;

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

    @Override
    protected int bindLayout() {
        return R.layout.submitorder_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
    }

    public void onViewClicked(View view) {
    }
}
