/*
 * Binds the old_app_item_system_setting layout: two TextViews, two ImageViews and a Switch, found
 * by id, plus the root RelativeLayout. inflate builds the tree from the layout resource and hands
 * it to bind. bind checks the five children in a fixed order and stops at the first one missing.
 * systemSettingRl is not a child at all but the root again, so it and getRoot always refer to the
 * same view.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppItemSystemSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView systemSettingIcon;

  /**
   * Same object as rootView, taken from the root itself rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout systemSettingRl;

  @NonNull
  public final Switch systemSettingSwit;

  @NonNull
  public final TextView title;

  /**
   * Private; instances only come from bind, after all five lookups have succeeded.
   */
  private OldAppItemSystemSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView current, @NonNull ImageView imgRight, @NonNull ImageView systemSettingIcon,
      @NonNull RelativeLayout systemSettingRl, @NonNull Switch systemSettingSwit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.current = current;
    this.imgRight = imgRight;
    this.systemSettingIcon = systemSettingIcon;
    this.systemSettingRl = systemSettingRl;
    this.systemSettingSwit = systemSettingSwit;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; when attachToParent is
    // true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.old_app_item_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemSystemSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order current, img_right, system_setting_icon, system_setting_swit, title.
    // id is reassigned before each lookup, so a break leaves the id of the first null view. For
    // example, if img_right and title are both absent, the message names img_right.
    missingId: {
      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.system_setting_icon;
      ImageView systemSettingIcon = rootView.findViewById(id);
      if (systemSettingIcon == null) {
        break missingId;
      }

      // No lookup is done here. If the root is not a RelativeLayout, this cast throws
      // ClassCastException before the Switch and title are even checked.
      RelativeLayout systemSettingRl = (RelativeLayout) rootView;

      id = R.id.system_setting_swit;
      Switch systemSettingSwit = rootView.findViewById(id);
      if (systemSettingSwit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new OldAppItemSystemSettingBinding((RelativeLayout) rootView, current, imgRight,
          systemSettingIcon, systemSettingRl, systemSettingSwit, title);
    }
    // The id is converted to its resource name, such as package:id/title, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
