/*
 * Builds the item_source_dir layout and binds its two required children, name and select, under a
 * RelativeLayout root. inflate creates the tree and delegates to bind, which looks up name and
 * then select and throws a NullPointerException naming the first missing id.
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

public final class ItemSourceDirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView select;

  private ItemSourceDirBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull ImageView select) {
    this.rootView = rootView;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies only layout parameters. parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_source_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceDirBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // name is checked before select, so if both are absent the message names name.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // Returned only when both views exist. The cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new ItemSourceDirBinding((RelativeLayout) rootView, name, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
