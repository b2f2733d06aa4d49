package com.selnolia.control.phone.module.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.phone.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View policyView;

  private View titleBackView;

  private View agreementView;

  private View checkUpgradeView;

  private View changeDeviceNameView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.iv_about = Utils.findRequiredViewAsType(source, R.id.iv_about, "field 'iv_about'", ImageView.class);
    target.master = Utils.findRequiredViewAsType(source, R.id.master, "field 'master'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    view = Utils.findRequiredView(source, R.id.policy, "field 'policy' and method 'onClick'");
    target.policy = Utils.castView(view, R.id.policy, "field 'policy'", TextView.class);
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", TextView.class);
    target.mac = Utils.findRequiredViewAsType(source, R.id.mac, "field 'mac'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agree_layout = Utils.findRequiredViewAsType(source, R.id.agree_layout, "field 'agree_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.check_upgrade, "field 'checkUpgrade' and method 'onClick'");
    target.checkUpgrade = Utils.castView(view, R.id.check_upgrade, "field 'checkUpgrade'", Button.class);
    checkUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_device_name, "method 'onClick'");
    changeDeviceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.iv_about = null;
    target.master = null;
    target.icon = null;
    target.model = null;
    target.policy = null;
    target.ip = null;
    target.mac = null;
    target.version = null;
    target.web = null;
    target.deviceName = null;
    target.titleText = null;
    target.titleBack = null;
    target.agreement = null;
    target.agree_layout = null;
    target.checkUpgrade = null;

    policyView.setOnClickListener(null);
    policyView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    checkUpgradeView.setOnClickListener(null);
    checkUpgradeView = null;
    changeDeviceNameView.setOnClickListener(null);
    changeDeviceNameView = null;
  }
}
