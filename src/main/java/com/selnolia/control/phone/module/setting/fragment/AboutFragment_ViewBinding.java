/*
 * Connects AboutFragment's annotated fields and click handler to the views of its inflated layout.
 * The constructor looks up each required view and assigns it to the fragment's field. It routes
 * clicks on the agreement, policy, back and change-name views to the fragment's onClick through a
 * debouncing listener, and remembers those four views. unbind reverses all of this once: it clears
 * every field, detaches the listeners and drops the stored views, and a second call throws.
 */
package com.selnolia.control.phone.module.setting.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.phone.R;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here means the bindings were
   * already released.
   */
  private AboutFragment target;

  /**
   * These four click views are kept only so unbind can detach their listeners.
   */
  private View agreementClickView;

  private View policyClickView;

  private View titleBackClickView;

  private View changeDeviceNameClickView;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view id is missing from the layout or has the wrong type,
    // and the quoted text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", TextView.class);
    target.mac = Utils.findRequiredViewAsType(source, R.id.mac, "field 'mac'", TextView.class);
    // The agreement view serves as both a field and a click source, so it is found once, cast for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    agreementClickView = view;
    // The debouncing listener drops a second click that comes in before the first is handled, so
    // one quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "field 'policy' and method 'onClick'");
    target.policy = Utils.castView(view, R.id.policy, "field 'policy'", TextView.class);
    policyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", TextView.class);
    target.agree_layout = Utils.findRequiredViewAsType(source, R.id.agree_layout, "field 'agree_layout'", LinearLayout.class);
    target.iv_about = Utils.findRequiredViewAsType(source, R.id.iv_about, "field 'iv_about'", ImageView.class);
    target.ram = Utils.findRequiredViewAsType(source, R.id.text_ram, "field 'ram'", TextView.class);
    target.rom = Utils.findRequiredViewAsType(source, R.id.text_rom, "field 'rom'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.master = Utils.findRequiredViewAsType(source, R.id.master, "field 'master'", ImageView.class);
    // The back and change-name views have no matching field; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_device_name, "method 'onClick'");
    changeDeviceNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // Calling unbind twice fails here rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call hits the check above.
    this.target = null;

    target.rootView = null;
    target.model = null;
    target.version = null;
    target.deviceName = null;
    target.ip = null;
    target.mac = null;
    target.agreement = null;
    target.policy = null;
    target.web = null;
    target.agree_layout = null;
    target.iv_about = null;
    target.ram = null;
    target.rom = null;
    target.icon = null;
    target.master = null;

    // Removing the listeners stops these views from keeping the unbound fragment reachable through
    // the click callbacks.
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
    policyClickView.setOnClickListener(null);
    policyClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    changeDeviceNameClickView.setOnClickListener(null);
    changeDeviceNameClickView = null;
  }
}
