/*
 * Binds a banner-item layout, a RelativeLayout with an img view, an index TextView and a title
 * TextView, to final fields. Either inflate overload ends in bind, which checks the three children
 * in that order before creating the binding.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so callers must cast it to use any subtype behaviour the layout gives
   * it.
   */
  @NonNull
  public final View img;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView title;

  private OldAppItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull View img,
      @NonNull TextView index, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.index = index;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach off keeps the inflated item as the returned root; the parent, when given,
    // only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.old_app_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      // No type check applies to img since it is typed View; only its absence ends the block.
      View img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new OldAppItemBannerBinding((RelativeLayout) rootView, img, index, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
