/*
 * Binds the item_app_setting_item layout, a RelativeLayout root holding a check image and a name
 * text. inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind finds
 * both children by id and throws a NullPointerException naming the first one missing.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemAppSettingItemBinding implements ViewBinding {
  /**
   * getRoot returns this typed as RelativeLayout; the cast in bind makes that hold.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView name;

  private ItemAppSettingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflater returns the item root; a parent, if given, is used only
    // for layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_app_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppSettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_check is looked up before name, so if both are missing the message names iv_check.
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root cast comes last, so a non-RelativeLayout root throws ClassCastException only
      // after both children were found.
      return new ItemAppSettingItemBinding((RelativeLayout) rootView, ivCheck, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
