/*
 * Binds the layout views of ResolutionActivity into its fields by id and attaches a debounced
 * click handler on the back icon that calls onClick. findRequiredView fails when an id is missing
 * from the layout. unbind releases every reference and is allowed once per binding.
 */
package com.selnolia.control.old.phone.module.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.old.phone.R;

public class ResolutionActivity_ViewBinding implements Unbinder {
  private ResolutionActivity target;

  private View titleBackView;

  public ResolutionActivity_ViewBinding(ResolutionActivity target) {
    // With no view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResolutionActivity_ViewBinding(final ResolutionActivity target, View source) {
    this.target = target;

    View view;
    target.resolution_rl = Utils.findRequiredViewAsType(source, R.id.resolution_rl, "field 'resolution_rl'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The back icon is kept as a plain View as well, so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switch_right = Utils.findRequiredViewAsType(source, R.id.switch_right, "field 'switch_right'", Switch.class);
  }

  @Override
  public void unbind() {
    ResolutionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resolution_rl = null;
    target.titleText = null;
    target.title_back = null;
    target.switch_right = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
