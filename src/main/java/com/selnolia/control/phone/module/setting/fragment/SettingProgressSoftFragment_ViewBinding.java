/*
 * Binds the fragment's view fields: the constructor looks up each required view by id in the
 * source view and assigns it with a type check, and unbind clears every field and the target.
 */
package com.selnolia.control.phone.module.setting.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.control.phone.R;

public class SettingProgressSoftFragment_ViewBinding implements Unbinder {
	private SettingProgressSoftFragment target;

	public SettingProgressSoftFragment_ViewBinding(SettingProgressSoftFragment target, View source) {
		this.target = target;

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
		SettingProgressSoftFragment target = this.target;
		// A second unbind throws, because the first call cleared the target.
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
