/*
 * Subclasses supply a layout id and an initDatas step, and onCreate calls them in a fixed order,
 * so initDatas always sees bound views. onDestroy undoes the registration and the bindings, so a
 * subclass's own cleanup must run before it calls super. post() ties the loading dialog to a
 * request and turns a reply into either an OnResult call or a message. The speech engine is made
 * on first use and kept for the screen's life.
 */
package com.vellalor.driver.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.vellalor.driver.R;
import com.vellalor.driver.tools.ActivityJumpControl;
import com.vellalor.driver.tools.LogUtil;
import com.vellalor.driver.tools.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every screen: sets bindLayout()'s layout, binds the views with ButterKnife, registers the
 * screen with ActivityJumpControl and hands over to initDatas. Also holds the shared dialogs,
 * messages, speech and the backend call that the order details, submit, work photo and
 * announcement screens share.
 */
public abstract class BaseActivity extends Activity {
    protected Context context;
    protected Activity activity;
    /**
     * Used as the log tag in post() and as the utterance id of every spoken text.
     */
    protected String TAG = getClass().getSimpleName();

    private Unbinder unbinder;
    private ProgressDialog loading;
    private TextToSpeech tts;
    private boolean ttsReady = false;
    private String ttsText;

    protected abstract int bindLayout();

    protected abstract void initDatas(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it; initDatas runs last because subclasses such as the fare meter use those views at
        // once.
        setContentView(bindLayout());
        unbinder = ButterKnife.bind(this);
        ActivityJumpControl.addActivity(this);
        initDatas(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The progress dialog closes first so it does not outlive its window; unbinding comes
        // after, so subclass cleanup that touches views belongs before super.onDestroy().
        dismissloading();
        ActivityJumpControl.removeActivity(this);
        unbinder.unbind();
        super.onDestroy();
    }

    public void showKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // Without a focused view there is no window token to act on, so the call does nothing.
        if (imm == null || focus == null) return;
        if (show) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A two-button dialog. Each button runs its listener with the button as the view; a null
     * listener only closes the dialog.
     */
    public void dialogdefault(String title, String message, String okText, String cancelText,
                              final View.OnClickListener okListener,
                              final View.OnClickListener cancelListener) {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // One listener serves both buttons: which tells them apart, and the AlertDialog's
                // own button is handed over as the view.
                View.OnClickListener listener =
                        which == DialogInterface.BUTTON_POSITIVE ? okListener : cancelListener;
                if (listener != null) {
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        };
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(okText, click).setNegativeButton(cancelText, click).show();
    }

    public void showloading() {
        // Created once and reused; it cannot be cancelled with back, so only dismissloading closes
        // it.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void dismissloading() {
        // Does nothing when the dialog was never made or is already closed, which onDestroy relies
        // on.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Speaks the text. The engine starts on the application's context, so speech goes on after
     * this screen closes; text given before the engine is ready is spoken once it is.
     */
    public void showtts(String text) {
        // Only the latest text is kept, so several calls before the engine is ready speak just the
        // last one.
        ttsText = text;
        if (tts == null) {
            tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // A failed start leaves ttsReady false, and later calls then stay silent,
                    // since the engine is not created again.
                    ttsReady = status == TextToSpeech.SUCCESS;
                    if (ttsReady && ttsText != null) {
                        // QUEUE_ADD plays the text after anything already being spoken instead of
                        // cutting it off.
                        tts.speak(ttsText, TextToSpeech.QUEUE_ADD, null, TAG);
                    }
                }
            });
        } else if (ttsReady) {
            tts.speak(ttsText, TextToSpeech.QUEUE_ADD, null, TAG);
        }
    }

    /** What a successful reply ("result" "1") leads to. */
    protected interface OnResult {
        /**
         * May throw: post() catches it, and only a JSONException turns into the jsonerr message,
         * while other failures are just logged.
         */
        void ok(JSONObject obj) throws Exception;
    }

    /**
     * Posts the form with the loading dialog up. A reply with result "1" goes to onResult, any other
     * shows its msg; no network or a failed request shows httperr, a bad reply jsonerr.
     */
    protected void post(final String url, RequestParams params, final OnResult onResult) {
        // Without a network the request is never made and the loading dialog never shows.
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
            return;
        }
        HttpRequest.post(url, params, new BaseHttpRequestCallback<String>() {
            @Override
            public void onStart() {
                showloading();
            }

            @Override
            protected void onSuccess(String jsonresult) {
                try {
                    JSONObject obj = new JSONObject(jsonresult);
                    LogUtil.showELog(TAG, url + ">>" + obj.toString());
                    // A reply without a result key throws JSONException and shows jsonerr; a
                    // failure reply without msg gets "" from optString.
                    if (obj.getString("result").equals("1")) {
                        onResult.ok(obj);
                    } else {
                        showMessage(obj.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showMessage(getResources().getString(R.string.jsonerr));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showMessage(getResources().getString(R.string.httperr));
            }

            @Override
            public void onFinish() {
                // The dialog opened in onStart closes here rather than in onSuccess or onFailure,
                // so each outcome leaves it closed.
                dismissloading();
            }
        });
    }
}
