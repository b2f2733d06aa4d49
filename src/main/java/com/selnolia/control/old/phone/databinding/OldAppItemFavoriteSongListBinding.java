/*
 * Gives typed access to the three views of the old_app_item_favorite_song_list layout: a
 * RelativeLayout and two TextViews under a LinearLayout root. bind resolves them in the order
 * icon_layout, sheet_name, sheet_size. The inflate overloads only create the tree before
 * delegating to it.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppItemFavoriteSongListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final TextView sheetName;

  @NonNull
  public final TextView sheetSize;

  private OldAppItemFavoriteSongListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout iconLayout, @NonNull TextView sheetName,
      @NonNull TextView sheetSize) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.sheetName = sheetName;
    this.sheetSize = sheetSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemFavoriteSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemFavoriteSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value as the new root instead of the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.old_app_item_favorite_song_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemFavoriteSongListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.icon_layout;
      // findViewById searches the root and all its descendants, so the view may sit at any depth
      // in the layout.
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.sheet_name;
      TextView sheetName = rootView.findViewById(id);
      if (sheetName == null) {
        break missingId;
      }

      id = R.id.sheet_size;
      TextView sheetSize = rootView.findViewById(id);
      if (sheetSize == null) {
        break missingId;
      }

      return new OldAppItemFavoriteSongListBinding((LinearLayout) rootView, iconLayout, sheetName,
          sheetSize);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; for
    // example, a missing sheet_size names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
