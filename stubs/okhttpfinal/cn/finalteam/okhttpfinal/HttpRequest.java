/*
 * Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal), which no registry serves: posts
 * through OkHttp and calls back on the main thread with onStart, then onSuccess or onFailure, then
 * onFinish. OkHttp follows the JVM's proxy settings (http.proxyHost, http.proxyPort).
 */
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {
    private static final OkHttpClient client = new OkHttpClient();

    public static void post(String url, RequestParams params,
                            final BaseHttpRequestCallback<String> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        Request request = new Request.Builder().url(url).post(params.body()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(0, String.valueOf(e.getMessage()));
                        callback.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String message = response.message();
                final String body = response.body().string();
                final boolean ok = response.isSuccessful();
                response.close();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(body);
                        } else {
                            callback.onFailure(code, message);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
