/*
 * Gives typed access to the item_sony_menu layout: a RelativeLayout root holding a plain View, an
 * ImageView and a TextView. inflate builds the tree from the resource, optionally adds it to a
 * parent, and passes it to bind. bind requires all three children and throws for the first one
 * absent.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ItemSonyMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as plain View, so only View operations apply to it without a cast.
   */
  @NonNull
  public final View boldLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemSonyMenuBinding(@NonNull RelativeLayout rootView, @NonNull View boldLine,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.boldLine = boldLine;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSonyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSonyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attachment happens in addView below, which fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sony_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSonyMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bold_line;
      View boldLine = rootView.findViewById(id);
      if (boldLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all three ID
      // checks have passed.
      return new ItemSonyMenuBinding((RelativeLayout) rootView, boldLine, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
