/*
 * Connects the views of an UpPhotoActivity layout to that activity's fields. Clicks on seven of
 * those views all go to the activity's single onViewClicked method. The second constructor looks
 * up each required view by resource id and casts it when a field needs a concrete type. It adds a
 * debouncing click listener to each clickable view and keeps that view in a private field. unbind
 * undoes all of this once; a second call throws.
 */
package com.vellalor.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.driver.R;

public class UpPhotoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private UpPhotoActivity target;

    /**
     * Each of these fields keeps a view that was given a click listener, so unbind can remove the
     * listener. This covers back and ok too, which have no matching field on the activity.
     */
    private View upphotoUserheadView;
    private View upphotoIdcardzmView;
    private View upphotoIdcardbmView;
    private View upphotoDrivercardzmView;
    private View upphotoDrivercardbmView;
    private View upphotoBackView;
    private View upphotoOkView;

    @UiThread
    public UpPhotoActivity_ViewBinding(UpPhotoActivity target) {
        // Searches the whole window through the decor view. The activity's content view must
        // already be set, or the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpPhotoActivity_ViewBinding(final UpPhotoActivity target, View source) {
        // Every id is looked up under source. Each lookup is required, so a missing id or a wrong
        // view type throws, and the quoted description names the field or method involved.
        this.target = target;

        // For each clickable view, this local is looked up once, cast for the activity field,
        // stored for unbind, and then given its listener.
        View view;
        target.upphotoTip = Utils.findRequiredViewAsType(source, R.id.upphoto_tip, "field 'upphotoTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.upphoto_userhead, "field 'upphotoUserhead' and method 'onViewClicked'");
        target.upphotoUserhead = Utils.castView(view, R.id.upphoto_userhead, "field 'upphotoUserhead'", RelativeLayout.class);
        upphotoUserheadView = view;
        // A debouncing listener ignores a click that arrives before the previous click has been
        // handled on the main thread. A fast double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes on the clicked view, so onViewClicked must switch on its
                // id to tell the seven views apart.
                target.onViewClicked(p0);
            }
        });
        // These are plain field bindings with no listener, so nothing is stored here for unbind to
        // detach.
        target.upphotoUserheadiv = Utils.findRequiredViewAsType(source, R.id.upphoto_userheadiv, "field 'upphotoUserheadiv'", ImageView.class);
        target.upphotoUserheadplus = Utils.findRequiredViewAsType(source, R.id.upphoto_userheadplus, "field 'upphotoUserheadplus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.upphoto_idcardzm, "field 'upphotoIdcardzm' and method 'onViewClicked'");
        target.upphotoIdcardzm = Utils.castView(view, R.id.upphoto_idcardzm, "field 'upphotoIdcardzm'", RelativeLayout.class);
        upphotoIdcardzmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Uses the same pattern as the user-head group: an ImageView and its plus icon, both bound
        // without listeners.
        target.upphotoUppersoniv = Utils.findRequiredViewAsType(source, R.id.upphoto_uppersoniv, "field 'upphotoUppersoniv'", ImageView.class);
        target.upphotoUppersonplus = Utils.findRequiredViewAsType(source, R.id.upphoto_uppersonplus, "field 'upphotoUppersonplus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.upphoto_idcardbm, "field 'upphotoIdcardbm' and method 'onViewClicked'");
        target.upphotoIdcardbm = Utils.castView(view, R.id.upphoto_idcardbm, "field 'upphotoIdcardbm'", RelativeLayout.class);
        upphotoIdcardbmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.upphotoUppersonbackiv = Utils.findRequiredViewAsType(source, R.id.upphoto_uppersonbackiv, "field 'upphotoUppersonbackiv'", ImageView.class);
        target.upphotoUppersonbmplus = Utils.findRequiredViewAsType(source, R.id.upphoto_uppersonbmplus, "field 'upphotoUppersonbmplus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.upphoto_drivercardzm, "field 'upphotoDrivercardzm' and method 'onViewClicked'");
        target.upphotoDrivercardzm = Utils.castView(view, R.id.upphoto_drivercardzm, "field 'upphotoDrivercardzm'", RelativeLayout.class);
        upphotoDrivercardzmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.upphotoDrivercardiv = Utils.findRequiredViewAsType(source, R.id.upphoto_drivercardiv, "field 'upphotoDrivercardiv'", ImageView.class);
        target.upphotoDrivercardplus = Utils.findRequiredViewAsType(source, R.id.upphoto_drivercardplus, "field 'upphotoDrivercardplus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.upphoto_drivercardbm, "field 'upphotoDrivercardbm' and method 'onViewClicked'");
        target.upphotoDrivercardbm = Utils.castView(view, R.id.upphoto_drivercardbm, "field 'upphotoDrivercardbm'", RelativeLayout.class);
        upphotoDrivercardbmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.upphotoDrivercardbmiv = Utils.findRequiredViewAsType(source, R.id.upphoto_drivercardbmiv, "field 'upphotoDrivercardbmiv'", ImageView.class);
        target.upphotoDrivercardbmplus = Utils.findRequiredViewAsType(source, R.id.upphoto_drivercardbmplus, "field 'upphotoDrivercardbmplus'", ImageView.class);
        // Back and ok get only a listener. The activity has no field for either, which is why the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.upphoto_back, "method 'onViewClicked'");
        upphotoBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last binding in the constructor. Every click target is now attached and saved, so
        // unbind can detach all seven.
        view = Utils.findRequiredView(source, R.id.upphoto_ok, "method 'onViewClicked'");
        upphotoOkView = view;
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
        UpPhotoActivity target = this.target;
        // The first call set target to null, so a second unbind fails here before it touches any
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is set to null before anything is cleared, so any later call throws even if
        // clearing below stops partway.
        this.target = null;

        // Sets every activity field filled by the constructor to null, so the activity no longer
        // refers to the views after unbinding.
        target.upphotoTip = null;
        target.upphotoUserhead = null;
        target.upphotoUserheadiv = null;
        target.upphotoUserheadplus = null;
        target.upphotoIdcardzm = null;
        target.upphotoUppersoniv = null;
        target.upphotoUppersonplus = null;
        target.upphotoIdcardbm = null;
        target.upphotoUppersonbackiv = null;
        target.upphotoUppersonbmplus = null;
        target.upphotoDrivercardzm = null;
        target.upphotoDrivercardiv = null;
        target.upphotoDrivercardplus = null;
        target.upphotoDrivercardbm = null;
        target.upphotoDrivercardbmiv = null;
        target.upphotoDrivercardbmplus = null;

        // Each listener captured target and calls it on click. Removing the listeners stops late
        // clicks from reaching a torn-down activity and stops the views from keeping it reachable.
        upphotoUserheadView.setOnClickListener(null);
        upphotoUserheadView = null;
        upphotoIdcardzmView.setOnClickListener(null);
        upphotoIdcardzmView = null;
        upphotoIdcardbmView.setOnClickListener(null);
        upphotoIdcardbmView = null;
        upphotoDrivercardzmView.setOnClickListener(null);
        upphotoDrivercardzmView = null;
        upphotoDrivercardbmView.setOnClickListener(null);
        upphotoDrivercardbmView = null;
        upphotoBackView.setOnClickListener(null);
        upphotoBackView = null;
        upphotoOkView.setOnClickListener(null);
        upphotoOkView = null;
    }
}
