/*
 * Inflates the search menu tab item and binds its count and title text views, with the tab item
 * being the root RelativeLayout itself. inflate hands the inflated root to bind, which checks the
 * two children in order and throws naming the first one not found.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

public final class NeteaseItemSearchMenuTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private rootView; no separate child view is looked up for it.
   */
  @NonNull
  public final RelativeLayout tabItem;

  @NonNull
  public final TextView tabItemCount;

  @NonNull
  public final TextView tabItemTitle;

  private NeteaseItemSearchMenuTabBinding(@NonNull RelativeLayout rootView,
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
  public static NeteaseItemSearchMenuTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemSearchMenuTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens via addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.netease_item_search_menu_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemSearchMenuTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The root is taken as the tab item before any ID is checked, so a root that is not a
      // RelativeLayout throws ClassCastException even if both text views exist.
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

      return new NeteaseItemSearchMenuTabBinding((RelativeLayout) rootView, tabItem, tabItemCount,
          tabItemTitle);
    }
    // Only reached through break; id is tab_item_count or tab_item_title, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
