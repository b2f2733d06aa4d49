/*
 * Binds the old_app_item_saved_device layout, a LinearLayout root with a name TextView and a
 * selection ImageView. inflate builds the tree and forwards it to bind. bind looks up both
 * children and constructs the binding only when both exist; otherwise it throws naming whichever
 * id was missing first.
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

public final class OldAppItemSavedDeviceBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selection;

  private OldAppItemSavedDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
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
  public static OldAppItemSavedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemSavedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here with addView below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.old_app_item_saved_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemSavedDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If name is missing, the block exits with id equal to R.id.name and selection is never looked
    // up.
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

      return new OldAppItemSavedDeviceBinding((LinearLayout) rootView, name, selection);
    }
    // Gives the resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
