package com.vellalor.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vellalor.driver.R;
import com.vellalor.driver.presenter.BaseActivity;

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

    @Override
    protected int bindLayout() {
        return R.layout.valuation_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
    }

    public void onViewClicked(View view) {
    }
}
