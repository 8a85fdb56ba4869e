/*
 * Butter Knife binding for the voucher card screen. It finds the card number and password fields
 * and stores them into the activity. It connects the back and ok buttons to onViewClicked through
 * debounced listeners. The button views are kept only so unbind can detach their listeners. unbind
 * clears the fields and listeners and throws if called twice.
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

/**
 * Binds the card number and password inputs, and routes back and ok clicks to onViewClicked.
 */
public class SubstitutecardActivity_ViewBinding implements Unbinder {
  private SubstitutecardActivity target;

  private View substitutecardBackView;

  private View substitutecardOkView;

  @UiThread
  public SubstitutecardActivity_ViewBinding(SubstitutecardActivity target) {
    // The decor view is the search root, so this runs only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubstitutecardActivity_ViewBinding(final SubstitutecardActivity target, View source) {
    this.target = target;

    View view;
    // Both inputs are required; a missing id or a view that isn't an EditText makes the binding
    // throw.
    target.substitutecardNo = Utils.findRequiredViewAsType(source, R.id.substitutecard_No, "field 'substitutecardNo'", EditText.class);
    target.substitutecardPass = Utils.findRequiredViewAsType(source, R.id.substitutecard_pass, "field 'substitutecardPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.substitutecard_back, "method 'onViewClicked'");
    substitutecardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view variable is reused for the second button once the first is stored in its own field.
    view = Utils.findRequiredView(source, R.id.substitutecard_ok, "method 'onViewClicked'");
    substitutecardOkView = view;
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
    SubstitutecardActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.substitutecardNo = null;
    target.substitutecardPass = null;

    // Detaching the listeners drops their references to the activity.
    substitutecardBackView.setOnClickListener(null);
    substitutecardBackView = null;
    substitutecardOkView.setOnClickListener(null);
    substitutecardOkView = null;
  }
}
