/*
 * Shows a web page whose title and address come from intent extras. With the announcement title,
 * the content_url extra is parsed into an Announcement, and that announcement's own content URL is
 * loaded instead. If the announcement is marked unread, a read request is posted. When the server
 * answers "pass", the announcement is marked read and handed to AnnouncementActivity if that
 * screen is still open. Links stay inside the same WebView, and the back control closes the
 * screen.
 */
package com.vellalor.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.vellalor.driver.R;
import com.vellalor.driver.entity.Announcement;
import com.vellalor.driver.presenter.BaseActivity;
import com.vellalor.driver.tools.ActivityJumpControl;
import com.vellalor.driver.tools.Constants;
import com.vellalor.driver.tools.FutileUtils;
import com.vellalor.driver.tools.LogUtil;
import com.vellalor.driver.tools.NetworkUtil;
import com.vellalor.driver.tools.URLManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {
    /**
     * Filled by ButterKnife from web_view in the layout returned by bindLayout.
     */
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.web_tip)
    TextView webTip;
    /**
     * Set only on the announcement path. The read callback changes this same instance and passes
     * it on.
     */
    private Announcement announcement;
    /**
     * Loaded from stored values in initDatas and sent with the read request.
     */
    private String driver_id = "";
    private String annoucement_id = "";
    private boolean needread = true;

    @Override
    protected int bindLayout() {
        return R.layout.webview_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        // The tip extra is both the screen title and the switch that selects announcement mode.
        String tip = getIntent().getStringExtra("tip");
        String url = getIntent().getStringExtra("content_url");
        // This must be read before readannoucement runs, because the request takes driver_id from
        // this field.
        driver_id = FutileUtils.getValue(context, "driver_id");
        webTip.setText(tip);
        // Only this exact title turns on announcement mode. With any other tip, content_url is
        // loaded as a URL unchanged.
        if(tip.equals("公告详情")) {
            // for announcements the extra carries the announcement as JSON
            LogUtil.showELog(TAG, "announcement" + url);
            announcement = JSON.parseObject(url, Announcement.class);
            // The url variable is replaced here, so the single loadUrl call below serves both
            // modes.
            url = announcement.getContent_url();
            String is_readed = announcement.getIs_readed();
            // The request reads this id from the field, so it has to be set before readannoucement
            // is called.
            annoucement_id = announcement.getId();
            // Only "0" sends the read request. Any other value, for example "1", skips it.
            if (is_readed.equals("0")) {
                needread = true;
                readannoucement();
            } else {
                needread = false;
            }
        }
        LogUtil.showELog(TAG, "tip" + tip);
        LogUtil.showELog(TAG, "url" + url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持自动打开窗口
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Together with setUseWideViewPort, the page is laid out at its own viewport width and
        // then zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setBuiltInZoomControls(true);// 设置支持缩放
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDefaultFontSize(15);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.requestFocus();
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.web_back)
    public void onViewClicked(View view) {

        // Only web_back is registered for clicks, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.web_back:
                finish();
                break;
        }
    }

    /**
     * Marks the current announcement as read on the server. When offline, it shows the
     * network-error message and returns without retrying.
     */
    private void readannoucement() {
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
            return;
        }
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("driver_id", driver_id);
        params.addFormDataPart("annoucement_id", annoucement_id);
        params.addFormDataPart("appname", "示例应用");
        params.addFormDataPart("company", Constants.ComPany);
        HttpRequest.post(URLManager.readannoucement, params, new BaseHttpRequestCallback<String>() {

            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(String jsonresult) {
                try {
                    JSONObject obj = new JSONObject(jsonresult);
                    LogUtil.showELog(TAG, "阅读公告接口>>" + obj.toString());
                    // Only the result "pass" counts as success. A missing result key throws a
                    // JSONException, which is caught below and only printed.
                    if (obj.getString("result").equals("pass")) {
                        announcement.setIs_readed("1");
                        // If the announcement list screen still exists, it gets the same object
                        // with is_readed now "1".
                        if (ActivityJumpControl.isActivityExist(AnnouncementActivity.class)) {
                            AnnouncementActivity announcementActivity = ActivityJumpControl.getActivity(AnnouncementActivity.class);
                            if (announcementActivity != null) {
                                announcementActivity.upannouncementdata(announcement);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failed request shows the same message as the offline check.
                showMessage(getResources().getString(R.string.httperr));
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
