/*
 * Binds the netease_item_artist_menu_tab layout, exposing the nav ImageView, the tab_item_title
 * TextView and tabItem, which is the root RelativeLayout itself rather than a child. inflate
 * creates the tree, and bind checks nav and then tab_item_title by id, throwing a
 * NullPointerException naming the first one missing. tabItem needs no lookup because it is the
 * root.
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

public final class NeteaseItemArtistMenuTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nav;

  /**
   * Holds the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout tabItem;

  @NonNull
  public final TextView tabItemTitle;

  private NeteaseItemArtistMenuTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView nav,
      @NonNull RelativeLayout tabItem, @NonNull TextView tabItemTitle) {
    this.rootView = rootView;
    this.nav = nav;
    this.tabItem = tabItem;
    this.tabItemTitle = tabItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseItemArtistMenuTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemArtistMenuTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netease_item_artist_menu_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemArtistMenuTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nav;
      ImageView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      // No findViewById here: the root view is the tab item, so it is only cast, and a root that
      // is not a RelativeLayout throws ClassCastException at this point.
      RelativeLayout tabItem = (RelativeLayout) rootView;

      id = R.id.tab_item_title;
      TextView tabItemTitle = rootView.findViewById(id);
      if (tabItemTitle == null) {
        break missingId;
      }

      return new NeteaseItemArtistMenuTabBinding((RelativeLayout) rootView, nav, tabItem,
          tabItemTitle);
    }
    // If nav is present but tab_item_title is not, id holds R.id.tab_item_title and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
