/*
 * Binds the old_app_item_system_setting_select_list layout: an ImageView and a TextView found by
 * id, plus the root RelativeLayout. The root is exposed twice, through getRoot and through
 * systemSettingRl. Both inflate overloads pass the inflated tree to bind. bind either returns a
 * holder with every field set or throws on the first missing child.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppItemSystemSettingSelectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRight;

  /**
   * The root RelativeLayout itself, identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout systemSettingRl;

  @NonNull
  public final TextView title;

  private OldAppItemSystemSettingSelectListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRight, @NonNull RelativeLayout systemSettingRl,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.systemSettingRl = systemSettingRl;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemSystemSettingSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemSystemSettingSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.old_app_item_system_setting_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemSystemSettingSelectListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // img_right is checked before title, and id tracks the current lookup, so the exception names
    // whichever of the two is missing first in that order.
    missingId: {
      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      // Casting the root sits between the two lookups, so a non-RelativeLayout root fails with
      // ClassCastException only after img_right has been found.
      RelativeLayout systemSettingRl = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new OldAppItemSystemSettingSelectListBinding((RelativeLayout) rootView, imgRight,
          systemSettingRl, title);
    }
    // Converts the failing id into its resource name, for example package:id/title, to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
