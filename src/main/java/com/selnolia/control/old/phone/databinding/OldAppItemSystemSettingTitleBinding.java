/*
 * Binds the old_app_item_system_setting_title layout, whose root RelativeLayout holds one required
 * TextView. systemSettingRl is the root again rather than a looked-up child. The inflate overloads
 * build the view tree and pass it to bind. bind returns the holder once the title is found, and
 * throws otherwise.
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

public final class OldAppItemSystemSettingTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same view as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout systemSettingRl;

  @NonNull
  public final TextView title;

  private OldAppItemSystemSettingTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout systemSettingRl, @NonNull TextView title) {
    this.rootView = rootView;
    this.systemSettingRl = systemSettingRl;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemSystemSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemSystemSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; it must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.old_app_item_system_setting_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemSystemSettingTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another type fails here with
      // ClassCastException before id is ever assigned.
      RelativeLayout systemSettingRl = (RelativeLayout) rootView;

      // title is the only lookup, so whenever the missing-view branch is reached, id is title's id
      // and the message names it.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new OldAppItemSystemSettingTitleBinding((RelativeLayout) rootView, systemSettingRl,
          title);
    }
    // Resource name of the form package:id/title, appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
