/*
 * Holds the select view and the title of item_plex_category_list under a RelativeLayout root. The
 * inflate overloads build the tree and call bind. bind confirms that both ids exist and returns an
 * immutable holder, or throws NullPointerException with the name of the first missing id.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class ItemPlexCategoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View select;

  @NonNull
  public final TextView title;

  private ItemPlexCategoryListBinding(@NonNull RelativeLayout rootView, @NonNull View select,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlexCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding the view is left to the attachToParent
    // branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plex_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexCategoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select;
      // select is fetched as a plain View with no cast, so a widget of any type with this id
      // satisfies bind; only its presence is checked.
      View select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // title is the only child cast to a narrower type, so it is the only one that can raise
      // ClassCastException before this root cast.
      return new ItemPlexCategoryListBinding((RelativeLayout) rootView, select, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
