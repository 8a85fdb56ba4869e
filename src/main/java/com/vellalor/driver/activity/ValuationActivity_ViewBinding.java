/*
 * Connects the views of a ValuationActivity layout to that activity's fields. Eight of those views
 * route their clicks to the activity's onViewClicked. The second constructor looks up each
 * required view by id, casts it when a field needs it, and adds a debouncing click listener to the
 * clickable ones, saving them privately. unbind clears the activity fields and detaches the
 * listeners. It works once per binding and throws on a second call.
 */
package com.vellalor.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.driver.R;

public class ValuationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being filled. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private ValuationActivity target;

    /**
     * Each of these fields keeps one of the eight clickable views, so unbind can remove its
     * listener. Four of them have no matching activity field.
     */
    private View valuationModelView;
    private View btnWaitTimerView;
    private View valuationChangeView;
    private View btnHwaitTimerView;
    private View valuationEndAddressllView;
    private View valuationDaohangView;
    private View btnEndServiceView;
    private View btnHendServiceView;

    @UiThread
    public ValuationActivity_ViewBinding(ValuationActivity target) {
        // Searches the window's decor view, so this constructor only works after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ValuationActivity_ViewBinding(final ValuationActivity target, View source) {
        // Lookups under source are all required. A missing id or a mismatched view class throws,
        // and the message uses the quoted description.
        this.target = target;

        // This local is reused for each clickable view: it is looked up once, cast for the field,
        // kept for unbind, and given a listener.
        View view;
        // The description says 'valuation_model' because that is the activity's field name, unlike
        // the camel-case names of the other fields.
        view = Utils.findRequiredView(source, R.id.valuation_model, "field 'valuation_model' and method 'onViewClicked'");
        target.valuation_model = Utils.castView(view, R.id.valuation_model, "field 'valuation_model'", TextView.class);
        valuationModelView = view;
        // The listener drops a click that arrives before the previous click has been handled on
        // the main thread. A quick double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same onViewClicked with the clicked view, so that
                // method must branch on the view's id.
                target.onViewClicked(p0);
            }
        });
        // These text views are bound only as fields, with no listeners, so unbind just sets them
        // to null.
        target.valuationEndAddress = Utils.findRequiredViewAsType(source, R.id.valuation_end_address, "field 'valuationEndAddress'", TextView.class);
        target.valuationExpense = Utils.findRequiredViewAsType(source, R.id.valuation_expense, "field 'valuationExpense'", TextView.class);
        target.valuationKm = Utils.findRequiredViewAsType(source, R.id.valuation_km, "field 'valuationKm'", TextView.class);
        target.valuationWaitTime = Utils.findRequiredViewAsType(source, R.id.valuation_wait_time, "field 'valuationWaitTime'", TextView.class);
        // btn_wait_timer and btn_hwait_timer are separate views, each with its own field and
        // listener. onViewClicked receives different ids for the two.
        view = Utils.findRequiredView(source, R.id.btn_wait_timer, "field 'btnWaitTimer' and method 'onViewClicked'");
        target.btnWaitTimer = Utils.castView(view, R.id.btn_wait_timer, "field 'btnWaitTimer'", TextView.class);
        btnWaitTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.valuationWaitMoney = Utils.findRequiredViewAsType(source, R.id.valuation_wait_money, "field 'valuationWaitMoney'", TextView.class);
        target.valuationDrivermoney = Utils.findRequiredViewAsType(source, R.id.valuation_drivermoney, "field 'valuationDrivermoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.valuation_change, "field 'valuationChange' and method 'onViewClicked'");
        target.valuationChange = Utils.castView(view, R.id.valuation_change, "field 'valuationChange'", ImageView.class);
        valuationChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The six line views are cast to TextView. The layout must declare them as TextView or a
        // subclass, or the cast throws while binding.
        target.valuationHLine0 = Utils.findRequiredViewAsType(source, R.id.valuation_h_line0, "field 'valuationHLine0'", TextView.class);
        target.valuationSLine0 = Utils.findRequiredViewAsType(source, R.id.valuation_s_line0, "field 'valuationSLine0'", TextView.class);
        target.valuationHLine1 = Utils.findRequiredViewAsType(source, R.id.valuation_h_line1, "field 'valuationHLine1'", TextView.class);
        target.valuationSLine1 = Utils.findRequiredViewAsType(source, R.id.valuation_s_line1, "field 'valuationSLine1'", TextView.class);
        target.valuationHLine2 = Utils.findRequiredViewAsType(source, R.id.valuation_h_line2, "field 'valuationHLine2'", TextView.class);
        target.valuationSLine2 = Utils.findRequiredViewAsType(source, R.id.valuation_s_line2, "field 'valuationSLine2'", TextView.class);
        // valuation_shuping and, further down, valuation_hengping must both be LinearLayouts in
        // the layout. Both are bound whichever one is shown.
        target.valuationShuping = Utils.findRequiredViewAsType(source, R.id.valuation_shuping, "field 'valuationShuping'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_hwait_timer, "field 'btnHwaitTimer' and method 'onViewClicked'");
        target.btnHwaitTimer = Utils.castView(view, R.id.btn_hwait_timer, "field 'btnHwaitTimer'", TextView.class);
        btnHwaitTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.valuationHengping = Utils.findRequiredViewAsType(source, R.id.valuation_hengping, "field 'valuationHengping'", LinearLayout.class);
        // The end-address row, valuation_daohang, btn_end_service and btn_hend_service get only
        // listeners. The activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.valuation_end_addressll, "method 'onViewClicked'");
        valuationEndAddressllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.valuation_daohang, "method 'onViewClicked'");
        valuationDaohangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_end_service, "method 'onViewClicked'");
        btnEndServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last click target. After it, all eight saved views have listeners for unbind to
        // remove.
        view = Utils.findRequiredView(source, R.id.btn_hend_service, "method 'onViewClicked'");
        btnHendServiceView = view;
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
        ValuationActivity target = this.target;
        // Set to null by the first call, so unbinding twice throws here instead of working on
        // views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is set to null first, so a later call throws even if clearing below stops
        // partway.
        this.target = null;

        // Sets every field the constructor filled on the activity to null, so the activity no
        // longer refers to the views.
        target.valuation_model = null;
        target.valuationEndAddress = null;
        target.valuationExpense = null;
        target.valuationKm = null;
        target.valuationWaitTime = null;
        target.btnWaitTimer = null;
        target.valuationWaitMoney = null;
        target.valuationDrivermoney = null;
        target.valuationChange = null;
        target.valuationHLine0 = null;
        target.valuationSLine0 = null;
        target.valuationHLine1 = null;
        target.valuationSLine1 = null;
        target.valuationHLine2 = null;
        target.valuationSLine2 = null;
        target.valuationShuping = null;
        target.btnHwaitTimer = null;
        target.valuationHengping = null;

        // The listeners capture target. Removing them keeps late clicks away from a finished
        // activity and stops the views from holding it.
        valuationModelView.setOnClickListener(null);
        valuationModelView = null;
        btnWaitTimerView.setOnClickListener(null);
        btnWaitTimerView = null;
        valuationChangeView.setOnClickListener(null);
        valuationChangeView = null;
        btnHwaitTimerView.setOnClickListener(null);
        btnHwaitTimerView = null;
        valuationEndAddressllView.setOnClickListener(null);
        valuationEndAddressllView = null;
        valuationDaohangView.setOnClickListener(null);
        valuationDaohangView = null;
        btnEndServiceView.setOnClickListener(null);
        btnEndServiceView = null;
        btnHendServiceView.setOnClickListener(null);
        btnHendServiceView = null;
    }
}
