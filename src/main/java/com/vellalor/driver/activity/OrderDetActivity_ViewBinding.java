/*
 * Connects an OrderDetActivity to its layout. The constructor looks up each required view under a
 * root view and stores typed references in the activity's fields. It also routes clicks on eight
 * views to the single target.onViewClicked(View), which tells them apart by the view passed in.
 * Those eight clickable views are kept here as well, so that unbind() can detach their listeners
 * later. unbind() may run only once, and it clears every activity field the constructor set.
 */
package com.vellalor.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.vellalor.driver.R;

public class OrderDetActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets this to null, and that is how a second
   * unbind() call is detected.
   */
  private OrderDetActivity target;

  /**
   * Each of these View fields holds a clickable view only so unbind() can remove its listener. The
   * back, ready, cancel and transfer buttons have no field in the activity at all.
   */
  private View btnWaitingStartView;

  private View orderdetCustomerphoneView;

  private View orderdetStartView;

  private View contentllView;

  private View orderdetailBackView;

  private View readyBtnView;

  private View cancelOrderBtnView;

  private View transferOrderBtnView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set or the
   * required lookups below throw.
   */
  @UiThread
  public OrderDetActivity_ViewBinding(OrderDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetActivity_ViewBinding(final OrderDetActivity target, View source) {
    this.target = target;

    View view;
    // 开始等待
    view = Utils.findRequiredView(source, R.id.btn_waiting_start, "field 'btnWaitingStart' and method 'onViewClicked'");
    target.btnWaitingStart = Utils.castView(view, R.id.btn_waiting_start, "field 'btnWaitingStart'", TextView.class);
    btnWaitingStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener are looked up and cast in one step.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    target.orderdetCustomerphonetip = Utils
        .findRequiredViewAsType(source, R.id.orderdet_customerphonetip, "field 'orderdetCustomerphonetip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderdet_customerphone, "field 'orderdetCustomerphone' and method 'onViewClicked'");
    target.orderdetCustomerphone = Utils.castView(view, R.id.orderdet_customerphone, "field 'orderdetCustomerphone'", TextView.class);
    orderdetCustomerphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderdet_start, "field 'orderdetStart' and method 'onViewClicked'");
    target.orderdetStart = Utils.castView(view, R.id.orderdet_start, "field 'orderdetStart'", TextView.class);
    orderdetStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderdetEnd = Utils.findRequiredViewAsType(source, R.id.orderdet_end, "field 'orderdetEnd'", TextView.class);
    target.orderdetExpectMoney = Utils.findRequiredViewAsType(source, R.id.orderdet_expect_money, "field 'orderdetExpectMoney'", TextView.class);
    target.orderdetDistance = Utils.findRequiredViewAsType(source, R.id.orderdet_distance, "field 'orderdetDistance'", TextView.class);
    target.orderdetModel = Utils.findRequiredViewAsType(source, R.id.orderdet_model, "field 'orderdetModel'", TextView.class);
    target.orderdetFrom = Utils.findRequiredViewAsType(source, R.id.orderdet_from, "field 'orderdetFrom'", TextView.class);
    target.orderdetCustomertype = Utils.findRequiredViewAsType(source, R.id.orderdet_customertype, "field 'orderdetCustomertype'", TextView.class);
    target.orderdetYijia = Utils.findRequiredViewAsType(source, R.id.orderdet_yijia, "field 'orderdetYijia'", TextView.class);
    target.orderdetMark = Utils.findRequiredViewAsType(source, R.id.orderdet_mark, "field 'orderdetMark'", TextView.class);
    target.orderdetGotime = Utils.findRequiredViewAsType(source, R.id.orderdet_gotime, "field 'orderdetGotime'", TextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    // R.id.content is stored in the field contentll and is also clickable.
    view = Utils.findRequiredView(source, R.id.content, "field 'contentll' and method 'onViewClicked'");
    target.contentll = Utils.castView(view, R.id.content, "field 'contentll'", LinearLayout.class);
    contentllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", LinearLayout.class);
    // From here on the views are only wired for clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.orderdetail_back, "method 'onViewClicked'");
    orderdetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ready_btn, "method 'onViewClicked'");
    readyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "method 'onViewClicked'");
    cancelOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_order_btn, "method 'onViewClicked'");
    transferOrderBtnView = view;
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
    OrderDetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWaitingStart = null;
    target.mapView = null;
    target.orderdetCustomerphonetip = null;
    target.orderdetCustomerphone = null;
    target.orderdetStart = null;
    target.orderdetEnd = null;
    target.orderdetExpectMoney = null;
    target.orderdetDistance = null;
    target.orderdetModel = null;
    target.orderdetFrom = null;
    target.orderdetCustomertype = null;
    target.orderdetYijia = null;
    target.orderdetMark = null;
    target.orderdetGotime = null;
    target.slidingdrawer = null;
    target.contentll = null;
    target.handle = null;

    // Listeners are removed through the saved View references because the activity keeps no fields
    // for some of these views.
    btnWaitingStartView.setOnClickListener(null);
    btnWaitingStartView = null;
    orderdetCustomerphoneView.setOnClickListener(null);
    orderdetCustomerphoneView = null;
    orderdetStartView.setOnClickListener(null);
    orderdetStartView = null;
    contentllView.setOnClickListener(null);
    contentllView = null;
    orderdetailBackView.setOnClickListener(null);
    orderdetailBackView = null;
    readyBtnView.setOnClickListener(null);
    readyBtnView = null;
    cancelOrderBtnView.setOnClickListener(null);
    cancelOrderBtnView = null;
    transferOrderBtnView.setOnClickListener(null);
    transferOrderBtnView = null;
  }
}
