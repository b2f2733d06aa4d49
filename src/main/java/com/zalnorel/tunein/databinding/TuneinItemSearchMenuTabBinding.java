/*
 * Wraps the tunein_item_search_menu_tab layout, exposing the root FrameLayout as tabItem along
 * with its tab_item_title text. bind checks only the title by id. The root itself is cast rather
 * than searched, and a missing title ends in an exception that names it.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;

public final class TuneinItemSearchMenuTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as getRoot(): bind fills it from the root view, not from a child lookup.
   */
  @NonNull
  public final FrameLayout tabItem;

  @NonNull
  public final TextView tabItemTitle;

  private TuneinItemSearchMenuTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tabItem, @NonNull TextView tabItemTitle) {
    this.rootView = rootView;
    this.tabItem = tabItem;
    this.tabItemTitle = tabItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinItemSearchMenuTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinItemSearchMenuTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.tunein_item_search_menu_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinItemSearchMenuTabBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Cast before any id is assigned, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      FrameLayout tabItem = (FrameLayout) rootView;

      id = R.id.tab_item_title;
      TextView tabItemTitle = rootView.findViewById(id);
      if (tabItemTitle == null) {
        break missingId;
      }

      return new TuneinItemSearchMenuTabBinding((FrameLayout) rootView, tabItem, tabItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
