package com.vellalor.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import com.amap.api.maps.TextureMapView;

import butterknife.BindView;

import com.vellalor.driver.R;
import com.vellalor.driver.presenter.BaseActivity;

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

    @Override
    protected int bindLayout() {
        return R.layout.orderdet_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
    }

    public void onViewClicked(View view) {
    }
}
