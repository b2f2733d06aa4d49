/*
 * Inflates the podcast menu tab item layout and holds typed references to its views. Both inflate
 * overloads funnel into bind, which checks every required child ID under the root and builds the
 * holder, or throws naming the ID that was absent. The tabItem field is the root itself, so
 * getRoot() and tabItem return the same RelativeLayout.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

public final class NeteaseItemPodcastMenuTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sort;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child with its own ID.
   */
  @NonNull
  public final RelativeLayout tabItem;

  @NonNull
  public final TextView tabItemCount;

  @NonNull
  public final TextView tabItemTitle;

  private NeteaseItemPodcastMenuTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sort, @NonNull RelativeLayout tabItem,
      @NonNull TextView tabItemCount, @NonNull TextView tabItemTitle) {
    this.rootView = rootView;
    this.sort = sort;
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
  public static NeteaseItemPodcastMenuTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPodcastMenuTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params; attaching is done below by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.netease_item_podcast_menu_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPodcastMenuTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.sort;
      ImageView sort = (ImageView) rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      // The root doubles as the tab item, so no lookup or null check is needed; a root that is not
      // a RelativeLayout fails here with ClassCastException.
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

      return new NeteaseItemPodcastMenuTabBinding((RelativeLayout) rootView, sort, tabItem,
          tabItemCount, tabItemTitle);
    }
    // id still holds the ID whose lookup returned null, so if sort and tab_item_count exist but
    // tab_item_title does not, the message names tab_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
