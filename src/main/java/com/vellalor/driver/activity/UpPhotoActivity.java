/*
 * Collects five work photos and uploads them in one request. Five parallel arrays share one index:
 * SLOTS, NAMES and LABELS in the class, and images and pluses built after binding. files holds the
 * copied image for each slot. A tap on a slot starts a picker with the slot index as request code,
 * and the result copies the image into the cache and shows it in place of the plus icon. OK checks
 * that every slot has a file before posting all five.
 */
package com.vellalor.driver.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.okhttpfinal.RequestParams;

import com.vellalor.driver.R;
import com.vellalor.driver.presenter.BaseActivity;
import com.vellalor.driver.tools.Constants;
import com.vellalor.driver.tools.FutileUtils;
import com.vellalor.driver.tools.URLManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONObject;

/**
 * The driver's work photos: head photo, identity card and driving licence, front and back. Each
 * slot picks an image, and OK uploads the five of them.
 */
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

    // the slots in order, with the form names they are uploaded under and their labels
    private static final int[] SLOTS = {R.id.upphoto_userhead, R.id.upphoto_idcardzm, R.id.upphoto_idcardbm,
            R.id.upphoto_drivercardzm, R.id.upphoto_drivercardbm};
    private static final String[] NAMES = {"head_pic", "idcard_front", "idcard_back", "drivercard_front",
            "drivercard_back"};
    private static final String[] LABELS = {"本人头像", "身份证正面", "身份证反面", "驾驶证正面", "驾驶证反面"};

    /**
     * A slot stays null until its image is copied; uploadworkpic requires all five.
     */
    private final File[] files = new File[SLOTS.length];
    private ImageView[] images;
    private ImageView[] pluses;

    @Override
    protected int bindLayout() {
        return R.layout.upphoto_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        // Built in initDatas because the bound views exist only after binding; the order must
        // match SLOTS.
        images = new ImageView[]{upphotoUserheadiv, upphotoUppersoniv, upphotoUppersonbackiv,
                upphotoDrivercardiv, upphotoDrivercardbmiv};
        pluses = new ImageView[]{upphotoUserheadplus, upphotoUppersonplus, upphotoUppersonbmplus,
                upphotoDrivercardplus, upphotoDrivercardbmplus};
    }

    public void onViewClicked(View view) {
        for (int i = 0; i < SLOTS.length; i++) {
            if (view.getId() == SLOTS[i]) {
                // The slot index is the request code, so onActivityResult knows which slot to
                // fill; the identity card back slot, for instance, uses 2.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), i);
                return;
            }
        }
        switch (view.getId()) {
            case R.id.upphoto_ok:
                uploadworkpic();
                break;
            case R.id.upphoto_back:
                finish();
                break;
        }
    }

    /** Copies the picked image into the app's cache and shows it in its slot. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, results without a URI and request codes outside 0 to 4.
        if (resultCode != RESULT_OK || data == null || data.getData() == null
                || requestCode < 0 || requestCode >= SLOTS.length) {
            return;
        }
        // The file is named after the form field, so picking again for a slot overwrites its
        // earlier copy.
        File file = new File(getCacheDir(), NAMES[requestCode] + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            showMessage("图片读取失败，请重新选择");
            return;
        }
        // The file is recorded only after the copy has finished.
        files[requestCode] = file;
        images[requestCode].setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        images[requestCode].setVisibility(View.VISIBLE);
        pluses[requestCode].setVisibility(View.GONE);
    }

    private void uploadworkpic() {
        // Stops at the first empty slot in SLOTS order and names it, so with the head photo and
        // the identity card front both missing, only the head photo is asked for.
        for (int i = 0; i < files.length; i++) {
            if (files[i] == null) {
                showMessage("请选择" + LABELS[i] + "照片");
                return;
            }
        }
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("driver_id", FutileUtils.getValue(context, "driver_id"));
        params.addFormDataPart("appname", "示例应用");
        params.addFormDataPart("company", Constants.ComPany);
        for (int i = 0; i < files.length; i++) {
            // Each photo is sent as a file part under its NAMES entry.
            params.addFormDataPart(NAMES[i], files[i]);
        }
        post(URLManager.uploadworkpic, params, new OnResult() {
            @Override
            public void ok(JSONObject obj) {
                showMessage("照片上传成功");
                finish();
            }
        });
    }
}
