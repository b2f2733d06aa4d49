/*
 * Looks up the seven views the soft progress activity uses and stores them in its fields, failing
 * if any is missing or of another type. No listeners are attached here, because the activity sets
 * its own in initView. unbind nulls the fields and may run only once.
 */
package com.selnolia.control.phone.module.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.control.phone.R;

public class SettingProgressSoftActivity_ViewBinding implements Unbinder {
    private SettingProgressSoftActivity target;

    public SettingProgressSoftActivity_ViewBinding(SettingProgressSoftActivity target) {
        // Searches the whole window, so the activity's layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public SettingProgressSoftActivity_ViewBinding(SettingProgressSoftActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the failure message, which identifies the missing view.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        target.minTv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'minTv'", TextView.class);
        target.maxTv = Utils.findRequiredViewAsType(source, R.id.max_tv, "field 'maxTv'", TextView.class);
        target.seek = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seek'", SeekBar.class);
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
        target.titleSwitch = Utils.findRequiredViewAsType(source, R.id.title_switch, "field 'titleSwitch'", Switch.class);
    }

    @Override
    public void unbind() {
        SettingProgressSoftActivity target = this.target;
        // Throws on a second call, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.numberTv = null;
        target.minTv = null;
        target.maxTv = null;
        target.seek = null;
        target.titleBack = null;
        target.titleSwitch = null;
    }
}
