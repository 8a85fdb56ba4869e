/*
 * Butter Knife binding that finds the announcement ListView and stores it into the activity's
 * field. It also sends debounced clicks on the back button to onViewClicked. unbind reverses both
 * steps and may run only once.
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
 * Binds the announcement list and routes the back click to onViewClicked.
 */
public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

  private View announcementBackView;

  @UiThread
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementActivity_ViewBinding(final AnnouncementActivity target, View source) {
    this.target = target;

    View view;
    // Throws if announcement_list is missing from the layout or isn't a ListView.
    target.announcementList = Utils.findRequiredViewAsType(source, R.id.announcement_list, "field 'announcementList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.announcement_back, "method 'onViewClicked'");
    announcementBackView = view;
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
    AnnouncementActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.announcementList = null;

    announcementBackView.setOnClickListener(null);
    announcementBackView = null;
  }
}
