/*
 * Butter Knife binding that stores the unsubord_list ListView into the activity's unsubordListview
 * field and sends debounced back-button clicks to onViewClicked; unbind clears both and throws if
 * run a second time.
 */
package com.vellalor.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.driver.R;

/**
 * Binds the order list and routes the back click to onViewClicked.
 */
public class UnSubOrdActivity_ViewBinding implements Unbinder {
  private UnSubOrdActivity target;

  private View unsubordBackView;

  @UiThread
  public UnSubOrdActivity_ViewBinding(UnSubOrdActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnSubOrdActivity_ViewBinding(final UnSubOrdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if unsubord_list is missing or isn't a ListView.
    target.unsubordListview = Utils.findRequiredViewAsType(source, R.id.unsubord_list, "field 'unsubordListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.unsubord_back, "method 'onViewClicked'");
    unsubordBackView = view;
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
    UnSubOrdActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unsubordListview = null;

    unsubordBackView.setOnClickListener(null);
    unsubordBackView = null;
  }
}
