/*
 * Holds the views of the netease_item_podcast_home_entries layout, whose root is a RelativeLayout
 * with a LinearLayout background, a RecyclerView list, a refresh image, a title and a title bar
 * layout. inflate builds the tree and passes it to bind, which resolves each child once and throws
 * on the first one missing. Callers then reach the views through the final fields and getRoot, and
 * bind itself sets no adapter or layout manager on list.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

public final class NeteaseItemPodcastHomeEntriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  /**
   * This is the RecyclerView found under the list ID. bind only stores it and configures nothing
   * on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView title;

  /**
   * This is a RelativeLayout found by ID inside the tree, separate from the root RelativeLayout
   * kept in rootView.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  private NeteaseItemPodcastHomeEntriesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull RecyclerView list, @NonNull ImageView refresh,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.list = list;
    this.refresh = refresh;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseItemPodcastHomeEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPodcastHomeEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, with parent only shaping its layout params. The addView call
    // below attaches it when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.netease_item_podcast_home_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPodcastHomeEntriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // The checks run bgLayout, list, refresh, title, titleLayout. A layout with everything but
    // refresh and titleLayout reports refresh, because the first break stops the search.
    missingId: {
      LinearLayout bgLayout = rootView.findViewById(R.id.bgLayout);
      if (bgLayout == null) {
        id = R.id.bgLayout;
        break missingId;
      }
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }
      ImageView refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        id = R.id.refresh;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      RelativeLayout titleLayout = rootView.findViewById(R.id.titleLayout);
      if (titleLayout == null) {
        id = R.id.titleLayout;
        break missingId;
      }
      // rootView is cast to RelativeLayout, so a different root type throws ClassCastException at
      // this point.
      return new NeteaseItemPodcastHomeEntriesBinding((RelativeLayout) rootView, bgLayout, list,
          refresh, title, titleLayout);
    }
    // The missing ID's resource name, such as package:id/list, is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
