/*
 * Connects an OtherCostActivity to its layout. The four fee and remark EditTexts are looked up and
 * stored in the activity's fields, and the back and submit views forward debounced clicks to
 * onViewClicked(View). The two clickable views are kept only so unbind() can detach their
 * listeners. unbind() clears target first, so calling it twice throws IllegalStateException.
 */
package com.vellalor.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.driver.R;

public class OtherCostActivity_ViewBinding implements Unbinder {
  private OtherCostActivity target;

  private View othercostBackView;

  private View othercostSubmitView;

  @UiThread
  public OtherCostActivity_ViewBinding(OtherCostActivity target) {
    // Uses the window decor view, so the content view must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherCostActivity_ViewBinding(final OtherCostActivity target, View source) {
    this.target = target;

    View view;
    
    target.othercostParkingfee = Utils.findRequiredViewAsType(source, R.id.othercost_parkingfee, "field 'othercostParkingfee'", EditText.class);
    target.othercostPassingfee = Utils.findRequiredViewAsType(source, R.id.othercost_passingfee, "field 'othercostPassingfee'", EditText.class);
    target.othercostRemotefee = Utils.findRequiredViewAsType(source, R.id.othercost_remotefee, "field 'othercostRemotefee'", EditText.class);
    target.othercostComment = Utils.findRequiredViewAsType(source, R.id.othercost_comment, "field 'othercostComment'", EditText.class);
    // These two views have no activity field; they are found only to attach click listeners, and
    // the listener-side references are saved for unbinding.
    view = Utils.findRequiredView(source, R.id.othercost_back, "method 'onViewClicked'");
    othercostBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.othercost_submit, "method 'onViewClicked'");
    othercostSubmitView = view;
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
    OtherCostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.othercostParkingfee = null;
    target.othercostPassingfee = null;
    target.othercostRemotefee = null;
    target.othercostComment = null;

    // Listeners are removed after the fields are cleared, so the views stop holding the activity
    // through their callbacks.
    othercostBackView.setOnClickListener(null);
    othercostBackView = null;
    othercostSubmitView.setOnClickListener(null);
    othercostSubmitView = null;
  }
}
