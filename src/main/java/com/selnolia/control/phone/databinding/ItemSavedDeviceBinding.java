/*
 * Builds the item_saved_device layout and binds its two required children, name and selection,
 * under a LinearLayout root. inflate creates the tree and delegates to bind, which looks up name
 * first, then selection, and throws a NullPointerException naming whichever is missing first.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemSavedDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selection;

  private ItemSavedDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView selection) {
    this.rootView = rootView;
    this.name = name;
    this.selection = selection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by the check below. Passing true
    // for attachToParent with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.item_saved_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If both views are absent, name is reported, because it is looked up first.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selection;
      ImageView selection = rootView.findViewById(id);
      if (selection == null) {
        break missingId;
      }

      // Returned only when both lookups succeeded. The cast requires a LinearLayout root.
      return new ItemSavedDeviceBinding((LinearLayout) rootView, name, selection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
