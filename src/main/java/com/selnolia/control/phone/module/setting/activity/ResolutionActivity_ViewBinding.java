/*
 * Connects ResolutionActivity's annotated view fields and its title_back click handler to the
 * inflated layout, and detaches them again. The constructor looks up each view by id under the
 * given root, which is the window's decor view by default, and assigns it to the activity. unbind
 * clears those fields and the click listener, and may be called only once.
 */
package com.selnolia.control.phone.module.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.phone.R;

public class ResolutionActivity_ViewBinding implements Unbinder {
  private ResolutionActivity target;

  private View titleBackView;

  public ResolutionActivity_ViewBinding(ResolutionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResolutionActivity_ViewBinding(final ResolutionActivity target, View source) {
    this.target = target;

    target.resolution_rl = Utils.findRequiredViewAsType(source, R.id.resolution_rl, "field 'resolution_rl'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The back view is kept in titleBackView so unbind can remove its listener;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession.
    View view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    titleBackView = view;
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
    // A second call throws, because the first call sets target to null.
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
