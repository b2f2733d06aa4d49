package com.selnolia.control.phone.module.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.phone.R;

public class ScreenScalingActivity_ViewBinding implements Unbinder {
  private ScreenScalingActivity target;

  private View titleBackView;

  private View downView;

  private View upView;

  public ScreenScalingActivity_ViewBinding(ScreenScalingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenScalingActivity_ViewBinding(final ScreenScalingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onclick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down, "method 'onclick'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up, "method 'onclick'");
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenScalingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleText = null;
    target.percent = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    downView.setOnClickListener(null);
    downView = null;
    upView.setOnClickListener(null);
    upView = null;
  }
}
