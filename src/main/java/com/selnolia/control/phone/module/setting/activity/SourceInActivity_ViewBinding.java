package com.selnolia.control.phone.module.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.phone.R;

public class SourceInActivity_ViewBinding implements Unbinder {
  private SourceInActivity target;

  private View titleBackView;

  public SourceInActivity_ViewBinding(SourceInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SourceInActivity_ViewBinding(final SourceInActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rl_source_in = Utils.findRequiredViewAsType(source, R.id.rl_source_in, "field 'rl_source_in'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SourceInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rl_source_in = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
