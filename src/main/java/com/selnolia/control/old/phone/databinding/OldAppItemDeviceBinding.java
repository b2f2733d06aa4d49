/*
 * Holds typed references to the five child views of the old_app_item_device layout, whose root is
 * a LinearLayout. Both inflate methods end in bind. bind looks up each child in a fixed order and
 * either returns an instance with every field set or throws, so no field of a returned binding is
 * null.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ip;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView states;

  @NonNull
  public final TextView tvName;

  private OldAppItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView ip,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMenu, @NonNull TextView states,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ip = ip;
    this.ivIcon = ivIcon;
    this.ivMenu = ivMenu;
    this.states = states;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout parameters, and
    // attaching happens below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.old_app_item_device, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ip;
      TextView ip = rootView.findViewById(id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.states;
      TextView states = rootView.findViewById(id);
      if (states == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new OldAppItemDeviceBinding((LinearLayout) rootView, ip, ivIcon, ivMenu, states,
          tvName);
    }
    // Example: if ip is found but iv_icon is not, id still holds R.id.iv_icon, so the message
    // names that entry and the three later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
