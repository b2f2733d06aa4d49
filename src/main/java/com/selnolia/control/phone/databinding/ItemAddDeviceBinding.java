/*
 * Binds the item_add_device layout, keeping the root as a plain View and exposing three image
 * views and one text view. inflate creates the tree and passes it to bind, which looks up each
 * child by id in the order icon, iv_check, label, name. A binding is returned only when all four
 * exist.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemAddDeviceBinding implements ViewBinding {
  /**
   * Typed as View, so bind accepts any root class here, unlike the bindings in this package that
   * cast the root to a specific layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView label;

  @NonNull
  public final TextView name;

  private ItemAddDeviceBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull ImageView ivCheck, @NonNull ImageView label, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivCheck = ivCheck;
    this.label = label;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_device, parent, false);
    // Adds the root explicitly after inflating it unattached. A null parent with attachToParent
    // true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = (ImageView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // No cast of rootView is needed because the field is a View, so bind fails only on a missing
      // or wrongly typed child, never on the root's class.
      return new ItemAddDeviceBinding(rootView, icon, ivCheck, label, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
