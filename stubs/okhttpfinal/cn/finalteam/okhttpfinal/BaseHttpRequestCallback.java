/*
 * Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal), which no registry serves: the
 * callback of a request, run on the main thread by HttpRequest.
 */
package cn.finalteam.okhttpfinal;

public abstract class BaseHttpRequestCallback<T> {
    public void onStart() {
    }

    protected void onSuccess(T t) {
    }

    /**
     * errorCode is the HTTP status, or 0 when no answer came.
     */
    public void onFailure(int errorCode, String msg) {
    }

    public void onFinish() {
    }
}
