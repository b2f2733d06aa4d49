/*
 * Wraps item_plex_artist_detail_tab, a LinearLayout root that carries a tab icon and a title. bind
 * looks up tab_icon and tab_item_title by id. The tabItem field is not looked up; it is the root
 * itself cast to LinearLayout, so tabItem and getRoot() return the same object. inflate creates
 * the tree and routes it through bind.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class ItemPlexArtistDetailTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final LinearLayout tabItem;

  @NonNull
  public final TextView tabItemTitle;

  private ItemPlexArtistDetailTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tabIcon, @NonNull LinearLayout tabItem,
      @NonNull TextView tabItemTitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabItem = tabItem;
    this.tabItemTitle = tabItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlexArtistDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexArtistDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is added to it just below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plex_artist_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexArtistDetailTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_icon;
      ImageView tabIcon = (ImageView) rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      // The root view itself is the tab item
      LinearLayout tabItem = (LinearLayout) rootView;

      // Only tab_icon and tab_item_title can trigger the missing-view exception; tabItem cannot be
      // absent because it is the root.
      id = R.id.tab_item_title;
      TextView tabItemTitle = (TextView) rootView.findViewById(id);
      if (tabItemTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout has already failed at the tabItem cast above, which runs
      // only after tab_icon was found.
      return new ItemPlexArtistDetailTabBinding((LinearLayout) rootView, tabIcon, tabItem,
          tabItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
