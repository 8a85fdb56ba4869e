package com.vellalor.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vellalor.driver.R;
import com.vellalor.driver.presenter.BaseActivity;

public class UpPhotoActivity extends BaseActivity {
    @BindView(R.id.upphoto_tip)
    TextView upphotoTip;
    @BindView(R.id.upphoto_userhead)
    RelativeLayout upphotoUserhead;
    @BindView(R.id.upphoto_userheadiv)
    ImageView upphotoUserheadiv;
    @BindView(R.id.upphoto_userheadplus)
    ImageView upphotoUserheadplus;
    @BindView(R.id.upphoto_idcardzm)
    RelativeLayout upphotoIdcardzm;
    @BindView(R.id.upphoto_uppersoniv)
    ImageView upphotoUppersoniv;
    @BindView(R.id.upphoto_uppersonplus)
    ImageView upphotoUppersonplus;
    @BindView(R.id.upphoto_idcardbm)
    RelativeLayout upphotoIdcardbm;
    @BindView(R.id.upphoto_uppersonbackiv)
    ImageView upphotoUppersonbackiv;
    @BindView(R.id.upphoto_uppersonbmplus)
    ImageView upphotoUppersonbmplus;
    @BindView(R.id.upphoto_drivercardzm)
    RelativeLayout upphotoDrivercardzm;
    @BindView(R.id.upphoto_drivercardiv)
    ImageView upphotoDrivercardiv;
    @BindView(R.id.upphoto_drivercardplus)
    ImageView upphotoDrivercardplus;
    @BindView(R.id.upphoto_drivercardbm)
    RelativeLayout upphotoDrivercardbm;
    @BindView(R.id.upphoto_drivercardbmiv)
    ImageView upphotoDrivercardbmiv;
    @BindView(R.id.upphoto_drivercardbmplus)
    ImageView upphotoDrivercardbmplus;

    @Override
    protected int bindLayout() {
        return R.layout.upphoto_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
    }

    public void onViewClicked(View view) {
    }
}
