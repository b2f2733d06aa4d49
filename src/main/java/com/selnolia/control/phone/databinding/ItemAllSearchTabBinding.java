/*
 * Binds the item_all_search_tab layout, whose root RelativeLayout is itself exposed as tabItem
 * alongside the tab_item_title text view. bind casts the root first and then looks up the title,
 * so a root that is not a RelativeLayout fails before any id check.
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

public final class ItemAllSearchTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; no id lookup fills it.
   */
  @NonNull
  public final RelativeLayout tabItem;

  @NonNull
  public final TextView tabItemTitle;

  private ItemAllSearchTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tabItem, @NonNull TextView tabItemTitle) {
    this.rootView = rootView;
    this.tabItem = tabItem;
    this.tabItemTitle = tabItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllSearchTabBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods in this package, this one resolves the resource name inside
    // the block, so only a String survives to the throw.
    String missingId;
    missingId: {
      // Casting up front means a wrong root type produces ClassCastException, not the missing-id
      // error.
      RelativeLayout tabItem = (RelativeLayout) rootView;

      int id = R.id.tab_item_title;
      TextView tabItemTitle = (TextView) rootView.findViewById(id);
      if (tabItemTitle == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      return new ItemAllSearchTabBinding((RelativeLayout) rootView, tabItem, tabItemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
