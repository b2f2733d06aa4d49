/*
 * Binds a browse-item layout, a RelativeLayout with an icon ImageView, a name TextView and a
 * select CheckBox, to final fields. inflate builds the tree, and bind resolves each child once,
 * failing on the first absent id, so callers can hold the binding and skip repeated findViewById
 * walks.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppItemBrowseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Exposed directly, so checked state is read and set on this field; the binding keeps no copy of
   * it.
   */
  @NonNull
  public final CheckBox select;

  private OldAppItemBrowseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull CheckBox select) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. addView below attaches the item when asked, so
    // bind always gets the item root.
    View root = inflater.inflate(R.layout.old_app_item_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemBrowseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      // Typed CheckBox, so a view with this id of another class throws ClassCastException instead
      // of reaching the missing-view message.
      CheckBox select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      return new OldAppItemBrowseBinding((RelativeLayout) rootView, icon, name, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
