package com.selnolia.control.old.phone.module.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.old.phone.R;

public class ListItemActivity_ViewBinding implements Unbinder {
  private ListItemActivity target;

  private View titleBackView;

  public ListItemActivity_ViewBinding(ListItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListItemActivity_ViewBinding(final ListItemActivity target, View source) {
    this.target = target;

    View view;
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
    target.systemSettingRl = Utils.findRequiredViewAsType(source, R.id.system_setting_rl, "field 'systemSettingRl'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleText = null;
    target.systemSettingRl = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
