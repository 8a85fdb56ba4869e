/*
 * Collects a voucher card number and password and posts them, with the driver id and order id, to
 * the coupon-verification endpoint. When the server accepts the card, the screen returns a
 * DaiJinKa holding the card number, password and credits to the caller through setResult and then
 * closes. initDatas supplies the driver id from stored values and the order id from the intent.
 * The click handler checks both inputs before any request is made.
 */
package com.vellalor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.vellalor.driver.R;
import com.vellalor.driver.entity.DaiJinKa;
import com.vellalor.driver.presenter.BaseActivity;
import com.vellalor.driver.tools.Constants;
import com.vellalor.driver.tools.FutileUtils;
import com.vellalor.driver.tools.LogUtil;
import com.vellalor.driver.tools.NetworkUtil;
import com.vellalor.driver.tools.URLManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SubstitutecardActivity extends BaseActivity {

    @BindView(R.id.substitutecard_No)
    EditText substitutecardNo;
    @BindView(R.id.substitutecard_pass)
    EditText substitutecardPass;

    /**
     * cardNo and cardPass keep the last submitted values and are read again inside the
     * asynchronous success callback. order_id becomes null if the launching intent has no
     * "order_id" extra.
     */
    private String order_id="",driver_id="",cardNo="",cardPass="";

    @Override
    protected int bindLayout() {
        return R.layout.substitutecard_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
       driver_id=FutileUtils.getValue(context, "driver_id");
       order_id=getIntent().getStringExtra("order_id");
    }

    @OnClick({R.id.substitutecard_back, R.id.substitutecard_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.substitutecard_back:
                finish();
                break;
            case R.id.substitutecard_ok:
                // Input is trimmed, so whitespace-only text counts as empty: "  " becomes "" and
                // triggers the prompt.
                cardNo=substitutecardNo.getText().toString().trim();
                cardPass=substitutecardPass.getText().toString().trim();
                // The card number is checked before the password, so only one prompt is shown per
                // click, and verification starts only when both are non-empty.
                if(cardNo.equals("")){
                    showMessage("请输入正确的代金卡卡号。");
                }else if(cardPass.equals("")){
                    showMessage("请输入正确的密码。");
                }else{
                    verifycoupon();
                }
                break;
        }
    }

    private void verifycoupon(){
        // When no network is available, no request is sent and the same HTTP error text as a
        // request failure is shown.
        if (NetworkUtil.isNetAvailable(context)){
            RequestParams params = new RequestParams(this);
            params.addFormDataPart("coupon_code", cardNo);
            params.addFormDataPart("coupon_secret", cardPass);
            params.addFormDataPart("driver_id", driver_id);
            params.addFormDataPart( "order_no",order_id);
            params.addFormDataPart("appname", "示例应用");
            params.addFormDataPart("company", Constants.ComPany);
            // The loading indicator is shown in onStart and dismissed in onFinish, which keeps the
            // dialog paired around every outcome, success or failure.
            HttpRequest.post(URLManager.verifycoupon, params, new BaseHttpRequestCallback<String>() {
                @Override
                public void onStart() {
                    showloading();
                }
                @Override
                protected void onSuccess(String jsonresult) {
                    try {
                        JSONObject obj=new JSONObject(jsonresult);
                        LogUtil.showELog(TAG,"校验代金卡>>>"+obj.toString());
                        // The result is compared as the string "1". A missing "result" or
                        // "credits" key makes getString throw, which falls into the JSON error
                        // message below.
                        if(obj.getString("result").equals("1")){
                            DaiJinKa d=new DaiJinKa();
                            d.setCardNo(cardNo);
                            d.setCardPass(cardPass);
                            d.setCredits(obj.getString("credits"));
                            Bundle b=new Bundle();
                            // The caller has to read the card back under the key "daijinka".
                            b.putSerializable("daijinka",d);
                            Intent intent=new Intent();
                            intent.putExtras(b);
                            setResult(RESULT_OK,intent);
                            finish();
                        }else{
                            // On rejection, the server's "message" text is shown and the screen
                            // stays open for another attempt.
                            String message=obj.getString("message");
                            showMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.jsonerr));
                    }
                }
                @Override
                public void onFailure(int errorCode, String msg) {
                    // The error code and the server message are discarded; the user always sees
                    // the generic HTTP error string.
                    showMessage(getResources().getString(R.string.httperr));
                }
                @Override
                public void onFinish() {
                    dismissloading();
                }
            });
        }else {
            showMessage(getResources().getString(R.string.httperr));
        }
    }
}
