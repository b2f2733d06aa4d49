/*
 * Binds the item_plex_top_menu_tab layout, whose LinearLayout root also serves as tabItem, plus
 * one child title view. inflate creates the view and passes it to bind. bind needs a single lookup
 * and throws, naming the id, if the title is absent.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class ItemPlexTopMenuTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as the root, not to a separate child.
   */
  @NonNull
  public final LinearLayout tabItem;

  @NonNull
  public final TextView tabItemTitle;

  private ItemPlexTopMenuTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabItem,
      @NonNull TextView tabItemTitle) {
    this.rootView = rootView;
    this.tabItem = tabItem;
    this.tabItemTitle = tabItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlexTopMenuTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexTopMenuTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the LinearLayout root. A given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_plex_top_menu_tab, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexTopMenuTabBinding bind(@NonNull View rootView) {
    // The root itself becomes tabItem. A root that is not a LinearLayout throws ClassCastException
    // before any lookup.
    LinearLayout tabItem = (LinearLayout) rootView;

    int id = R.id.tab_item_title;
    // With only one required child, a plain null check replaces the labeled block used for longer
    // lookup chains.
    TextView tabItemTitle = rootView.findViewById(id);
    if (tabItemTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPlexTopMenuTabBinding((LinearLayout) rootView, tabItem, tabItemTitle);
  }
}
