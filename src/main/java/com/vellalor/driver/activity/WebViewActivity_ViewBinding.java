/*
 * Wires WebViewActivity's webView and webTip fields to their views and forwards clicks on web_back
 * to onViewClicked. unbind() reverses all of it and may be called only once.
 */
package com.vellalor.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.driver.R;

/**
 * Binds the page and its title, and routes the back click to onViewClicked.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View webBackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Without an explicit root, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.webTip = Utils.findRequiredViewAsType(source, R.id.web_tip, "field 'webTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.web_back, "method 'onViewClicked'");
    webBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onViewClicked
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind() fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webTip = null;

    webBackView.setOnClickListener(null);
    webBackView = null;
  }
}
