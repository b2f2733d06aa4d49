/*
 * Builds the item_setting_item layout and binds its single required child, name, under a
 * RelativeLayout root. inflate creates the tree and passes it to bind, which throws a
 * NullPointerException naming the id if name is absent.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  private ItemSettingItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. When attachToParent is true, a non-null
    // parent is required for addView.
    View root = inflater.inflate(R.layout.item_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingItemBinding bind(@NonNull View rootView) {
      // With only one view to check, no labeled block is needed; the missing id is reported
      // directly.
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName( R.id.name)));
      }

    // The cast requires the root to be a RelativeLayout.
    return new ItemSettingItemBinding((RelativeLayout) rootView, name);
  }
}
