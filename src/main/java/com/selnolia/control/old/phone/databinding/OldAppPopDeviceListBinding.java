/*
 * Wraps the old_app_pop_device_list layout, exposing a clear text view and a RecyclerView list
 * under a LinearLayout root. The inflate overloads inflate the layout and hand its root to bind,
 * which finds both children and throws naming the first one missing.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppPopDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView; this class attaches no listener to it.
   */
  @NonNull
  public final TextView clear;

  @NonNull
  public final RecyclerView list;

  private OldAppPopDeviceListBinding(@NonNull LinearLayout rootView, @NonNull TextView clear,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.clear = clear;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppPopDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppPopDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params from
    // the parent, and the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.old_app_pop_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppPopDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // The clear view is checked before the list, so if both are absent the message names clear.
    missingId: {
      id = R.id.clear;
      TextView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new OldAppPopDeviceListBinding((LinearLayout) rootView, clear, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
