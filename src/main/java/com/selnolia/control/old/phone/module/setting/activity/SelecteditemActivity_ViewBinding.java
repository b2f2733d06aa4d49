package com.selnolia.control.old.phone.module.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.old.phone.R;

public class SelecteditemActivity_ViewBinding implements Unbinder {
  private SelecteditemActivity target;

  private View titleBackView;

  public SelecteditemActivity_ViewBinding(SelecteditemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelecteditemActivity_ViewBinding(final SelecteditemActivity target, View source) {
    this.target = target;

    View view;
    target.systemSettingRl = Utils.findRequiredViewAsType(source, R.id.system_setting_rl, "field 'systemSettingRl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    SelecteditemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemSettingRl = null;
    target.titleBack = null;
    target.titleText = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
