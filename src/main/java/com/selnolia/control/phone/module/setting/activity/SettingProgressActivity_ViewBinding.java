/*
 * Connects the progress activity's fields to the views in its layout and routes taps on the back
 * arrow to its onclick method. The one-argument constructor searches the activity's window decor
 * view, and the two-argument one searches any given root. unbind clears every field and the back
 * arrow's listener so the activity no longer holds the views.
 */
package com.selnolia.control.phone.module.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.phone.R;

public class SettingProgressActivity_ViewBinding implements Unbinder {
    private SettingProgressActivity target;

    /**
     * Kept so unbind can detach the click listener registered on it.
     */
    private View view7f0a06b0;

    public SettingProgressActivity_ViewBinding(SettingProgressActivity target) {
        // Uses the whole window as the search root, so the activity's layout must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    public SettingProgressActivity_ViewBinding(final SettingProgressActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the view is absent from the layout.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onclick'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view7f0a06b0 = view;
        // Wraps onclick in ButterKnife's debouncing listener, which ignores repeated taps
        // delivered in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
        target.seek = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seek'", SeekBar.class);
        target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", ImageView.class);
        target.xuanniu = Utils.findRequiredViewAsType(source, R.id.xuanniu, "field 'xuanniu'", ImageView.class);
        target.xuanniuLayout = Utils.findRequiredViewAsType(source, R.id.xuanniuLayout, "field 'xuanniuLayout'", RelativeLayout.class);
        target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screenLayout, "field 'screenLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SettingProgressActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleText = null;
        target.percent = null;
        target.seek = null;
        target.screen = null;
        target.xuanniu = null;
        target.xuanniuLayout = null;
        target.screenLayout = null;

        // Removing the listener drops its reference back to the activity.
        view7f0a06b0.setOnClickListener(null);
        view7f0a06b0 = null;
    }
}
