/*
 * Binds the musicsearch_item_search_tab layout, where the root itself serves as tabItem and holds
 * two TextViews found by id. inflate builds the layout and delegates to bind. bind needs the root
 * to be a RelativeLayout and both text views to be present, otherwise it throws.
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

public final class MusicsearchItemSearchTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the private rootView field. No id lookup fills it.
   */
  @NonNull
  public final RelativeLayout tabItem;

  @NonNull
  public final TextView tabItemCount;

  @NonNull
  public final TextView tabItemTitle;

  /**
   * rootView and tabItem receive the same object from bind.
   */
  private MusicsearchItemSearchTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tabItem, @NonNull TextView tabItemCount,
      @NonNull TextView tabItemTitle) {
    this.rootView = rootView;
    this.tabItem = tabItem;
    this.tabItemCount = tabItemCount;
    this.tabItemTitle = tabItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicsearchItemSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicsearchItemSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params suited to parent. A
    // null parent leaves it without them.
    View root = inflater.inflate(R.layout.musicsearch_item_search_tab, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicsearchItemSearchTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Takes the root by casting it, with no findViewById call. A root of another type throws
      // ClassCastException before either text view is looked up.
      RelativeLayout tabItem = (RelativeLayout) rootView;

      id = R.id.tab_item_count;
      TextView tabItemCount = (TextView) rootView.findViewById(id);
      if (tabItemCount == null) {
        break missingId;
      }

      id = R.id.tab_item_title;
      TextView tabItemTitle = (TextView) rootView.findViewById(id);
      if (tabItemTitle == null) {
        break missingId;
      }

      return new MusicsearchItemSearchTabBinding((RelativeLayout) rootView, tabItem, tabItemCount,
          tabItemTitle);
    }
    // Only reached through a break, so id already holds the id of the missing text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
