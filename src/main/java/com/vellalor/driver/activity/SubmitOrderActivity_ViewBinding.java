/*
 * Binds the order-submission screen's views into the fields of a SubmitOrderActivity and sends
 * every click on its buttons and rows to the activity's single onViewClicked method. The
 * constructor must run after the activity's layout is in place, because each lookup fails at once
 * if an id is missing or has an unexpected type. Clickable views are also kept in this object so
 * that unbind can detach their listeners. unbind reverses the whole binding and may run only once
 * per instance.
 */
package com.vellalor.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.driver.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private SubmitOrderActivity target;

  /**
   * These clickable views are held here, not read back from the activity, because three of them
   * (back, substitute card, expense) have no field on the activity at all.
   */
  private View subordPayonlineView;
  private View subordPaymoneyView;
  private View subordPayonline2View;
  private View subordPaymoney2View;
  private View subordPaysignView;
  private View subordOthersView;
  private View submitordBackView;
  private View subordSubstitutecardView;
  private View submitordExpenseView;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view, so the same found view can be both
    // cast into a field and given a listener.
    View view;
    // Each required lookup throws an IllegalStateException quoting the description string if the
    // id is absent or the view is the wrong type. A layout change that drops or retypes a view
    // therefore fails here at bind time, not later as a NullPointerException.
    target.subordOrderid = Utils.findRequiredViewAsType(source, R.id.subord_orderid, "field 'subordOrderid'", TextView.class);
    target.subordStartadd = Utils.findRequiredViewAsType(source, R.id.subord_startadd, "field 'subordStartadd'", TextView.class);
    target.subordEndadd = Utils.findRequiredViewAsType(source, R.id.subord_endadd, "field 'subordEndadd'", TextView.class);
    target.subordCustomephone = Utils.findRequiredViewAsType(source, R.id.subord_customephone, "field 'subordCustomephone'", TextView.class);
    target.subordDistanceTips = Utils.findRequiredViewAsType(source, R.id.subord_distance_tips, "field 'subordDistanceTips'", TextView.class);
    target.subordDistance = Utils.findRequiredViewAsType(source, R.id.subord_distance, "field 'subordDistance'", TextView.class);
    target.subordDrivercharge = Utils.findRequiredViewAsType(source, R.id.subord_drivercharge, "field 'subordDrivercharge'", TextView.class);
    target.subordWaitetime = Utils.findRequiredViewAsType(source, R.id.subord_waitetime, "field 'subordWaitetime'", TextView.class);
    target.subordWaitecharge = Utils.findRequiredViewAsType(source, R.id.subord_waitecharge, "field 'subordWaitecharge'", TextView.class);
    target.subordShouldcharge = Utils.findRequiredViewAsType(source, R.id.subord_shouldcharge, "field 'subordShouldcharge'", TextView.class);
    target.subordTotalcharge = Utils.findRequiredViewAsType(source, R.id.subord_totalcharge, "field 'subordTotalcharge'", TextView.class);
    // Found untyped first because this view serves two purposes, so the description names both the
    // field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.subord_payonline, "field 'subordPayonline' and method 'onViewClicked'");
    target.subordPayonline = Utils.castView(view, R.id.subord_payonline, "field 'subordPayonline'", TextView.class);
    subordPayonlineView = view;
    // ButterKnife's debouncing listener uses one enabled flag shared by all such listeners. It
    // re-enables that flag by posting to the main thread, so a second click on any of these views
    // before that post runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same method, so onViewClicked has to tell the
        // sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subord_paymoney, "field 'subordPaymoney' and method 'onViewClicked'");
    target.subordPaymoney = Utils.castView(view, R.id.subord_paymoney, "field 'subordPaymoney'", TextView.class);
    subordPaymoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subord_payonline2, "field 'subordPayonline2' and method 'onViewClicked'");
    target.subordPayonline2 = Utils.castView(view, R.id.subord_payonline2, "field 'subordPayonline2'", TextView.class);
    subordPayonline2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subord_paymoney2, "field 'subordPaymoney2' and method 'onViewClicked'");
    target.subordPaymoney2 = Utils.castView(view, R.id.subord_paymoney2, "field 'subordPaymoney2'", TextView.class);
    subordPaymoney2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subord_paysign, "field 'subordPaysign' and method 'onViewClicked'");
    target.subordPaysign = Utils.castView(view, R.id.subord_paysign, "field 'subordPaysign'", TextView.class);
    subordPaysignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subordOrdermodel = Utils.findRequiredViewAsType(source, R.id.subord_ordermodel, "field 'subordOrdermodel'", TextView.class);
    target.subordOrdertime = Utils.findRequiredViewAsType(source, R.id.subord_ordertime, "field 'subordOrdertime'", TextView.class);
    // These two are EditText while the neighbouring fields are TextView, so the layout must
    // declare matching widget types or the typed lookup throws.
    target.subordCustomecarnum = Utils.findRequiredViewAsType(source, R.id.subord_customecarnum, "field 'subordCustomecarnum'", EditText.class);
    target.subordCustomecar = Utils.findRequiredViewAsType(source, R.id.subord_customecar, "field 'subordCustomecar'", EditText.class);
    target.subordCoupon = Utils.findRequiredViewAsType(source, R.id.subord_coupon, "field 'subordCoupon'", TextView.class);
    target.subordCardsmoney = Utils.findRequiredViewAsType(source, R.id.subord_cardsmoney, "field 'subordCardsmoney'", TextView.class);
    target.subordOthercharge = Utils.findRequiredViewAsType(source, R.id.subord_othercharge, "field 'subordOthercharge'", TextView.class);
    target.subordCmment = Utils.findRequiredViewAsType(source, R.id.subord_comment, "field 'subordCmment'", TextView.class);
    // Both pay-style containers are LinearLayout; subordOthers, bound below, must be one as well.
    target.subordPaystyle = Utils.findRequiredViewAsType(source, R.id.subord_paystyle, "field 'subordPaystyle'", LinearLayout.class);
    target.subordPaystyle2 = Utils.findRequiredViewAsType(source, R.id.subord_paystyle2, "field 'subordPaystyle2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subord_others, "field 'subordOthers' and method 'onViewClicked'");
    target.subordOthers = Utils.castView(view, R.id.subord_others, "field 'subordOthers'", LinearLayout.class);
    subordOthersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subordCommentll = Utils.findRequiredViewAsType(source, R.id.subord_commentll, "field 'subordCommentll'", LinearLayout.class);
    // Bound only for its click, with no activity field, so the failure description mentions just
    // the method.
    view = Utils.findRequiredView(source, R.id.submitord_back, "method 'onViewClicked'");
    submitordBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subord_substitutecard, "method 'onViewClicked'");
    subordSubstitutecardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitord_expense, "method 'onViewClicked'");
    submitordExpenseView = view;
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
    SubmitOrderActivity target = this.target;
    // A second call throws instead of silently doing nothing, which exposes double-unbind bugs in
    // the activity's lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the activity even
    // once this method has returned.
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that runs after
    // unbind must not touch them.
    target.subordOrderid = null;
    target.subordStartadd = null;
    target.subordEndadd = null;
    target.subordCustomephone = null;
    target.subordDistanceTips = null;
    target.subordDistance = null;
    target.subordDrivercharge = null;
    target.subordWaitetime = null;
    target.subordWaitecharge = null;
    target.subordShouldcharge = null;
    target.subordTotalcharge = null;
    target.subordPayonline = null;
    target.subordPaymoney = null;
    target.subordPayonline2 = null;
    target.subordPaymoney2 = null;
    target.subordPaysign = null;
    target.subordOrdermodel = null;
    target.subordOrdertime = null;
    target.subordCustomecarnum = null;
    target.subordCustomecar = null;
    target.subordCoupon = null;
    target.subordCardsmoney = null;
    target.subordOthercharge = null;
    target.subordCmment = null;
    target.subordPaystyle = null;
    target.subordPaystyle2 = null;
    target.subordOthers = null;
    target.subordCommentll = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity. Leaving them attached would keep the activity reachable from its
    // views.
    subordPayonlineView.setOnClickListener(null);
    subordPayonlineView = null;
    subordPaymoneyView.setOnClickListener(null);
    subordPaymoneyView = null;
    subordPayonline2View.setOnClickListener(null);
    subordPayonline2View = null;
    subordPaymoney2View.setOnClickListener(null);
    subordPaymoney2View = null;
    subordPaysignView.setOnClickListener(null);
    subordPaysignView = null;
    subordOthersView.setOnClickListener(null);
    subordOthersView = null;
    submitordBackView.setOnClickListener(null);
    submitordBackView = null;
    subordSubstitutecardView.setOnClickListener(null);
    subordSubstitutecardView = null;
    submitordExpenseView.setOnClickListener(null);
    submitordExpenseView = null;
  }
}
