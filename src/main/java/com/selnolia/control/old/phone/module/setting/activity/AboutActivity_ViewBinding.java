/*
 * Connects AboutActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each required view in source, casts it to the field's type, and stores it on
 * the target. It also attaches debouncing click listeners to title_back, agreement and policy,
 * which all forward to the one onClick method. unbind clears those fields and listeners, and a
 * second call throws because target is already null.
 */
package com.selnolia.control.old.phone.module.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.old.phone.R;

public class AboutActivity_ViewBinding implements Unbinder {
	/**
	 * This is set to null by unbind, which is also how a repeated unbind is detected.
	 */
	private AboutActivity target;

	/**
	 * The three clickable views are kept so that unbind can remove their listeners after clearing
	 * the target's fields.
	 */
	private View titleBackView;
	private View agreementView;
	private View policyView;

	public AboutActivity_ViewBinding(AboutActivity target) {
		// With no source given, lookups search the whole window's decor view, so the activity's
		// content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public AboutActivity_ViewBinding(final AboutActivity target, View source) {
		this.target = target;

		View view;
		// The description string is used in the error Butter Knife raises when the id is missing
		// from the layout.
		view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
		target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
		titleBackView = view;
		// DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
		// onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
		target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
		target.oldView = Utils.findRequiredViewAsType(source, R.id.old_view, "field 'oldView'", LinearLayout.class);
		target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
		target.netMac = Utils.findRequiredViewAsType(source, R.id.net_mac, "field 'netMac'", TextView.class);
		target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", TextView.class);
		target.ram = Utils.findRequiredViewAsType(source, R.id.ram, "field 'ram'", TextView.class);
		target.flash = Utils.findRequiredViewAsType(source, R.id.flash, "field 'flash'", TextView.class);
		target.firmware = Utils.findRequiredViewAsType(source, R.id.firmware, "field 'firmware'", TextView.class);
		target.androidVersion = Utils.findRequiredViewAsType(source, R.id.android_version, "field 'androidVersion'", TextView.class);
		view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
		target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
		agreementView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.policy, "field 'policy' and method 'onClick'");
		target.policy = Utils.castView(view, R.id.policy, "field 'policy'", TextView.class);
		policyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.agree_layout = Utils.findRequiredViewAsType(source, R.id.agree_layout, "field 'agree_layout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		AboutActivity target = this.target;
		// This guards against unbinding twice, which would otherwise call methods on views that
		// were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBack = null;
		target.titleText = null;
		target.rootView = null;
		target.oldView = null;
		target.model = null;
		target.netMac = null;
		target.ip = null;
		target.ram = null;
		target.flash = null;
		target.firmware = null;
		target.androidVersion = null;
		target.agreement = null;
		target.policy = null;
		target.agree_layout = null;

		// The listeners are removed so the views no longer hold callbacks into the activity.
		titleBackView.setOnClickListener(null);
		titleBackView = null;
		agreementView.setOnClickListener(null);
		agreementView = null;
		policyView.setOnClickListener(null);
		policyView = null;
	}
}
