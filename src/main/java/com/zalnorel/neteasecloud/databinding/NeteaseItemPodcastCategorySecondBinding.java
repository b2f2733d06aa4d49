/*
 * Wraps the netease_item_podcast_category_second layout, a RelativeLayout with a RelativeLayout
 * background and a title. inflate creates the tree and always routes it through bind, which finds
 * both children once, keeps them in final fields and throws on the first missing one.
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

public final class NeteaseItemPodcastCategorySecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with the bgLayout ID must be a RelativeLayout in this layout. Any other type makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final TextView title;

  private NeteaseItemPodcastCategorySecondBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseItemPodcastCategorySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPodcastCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so it stays detached when attachToParent is false. When
    // attachToParent is true, addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.netease_item_podcast_category_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPodcastCategorySecondBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // bgLayout is checked first and title second. The labelled block ends either in the return or
    // in a break that records which ID was absent.
    missingId: {
      RelativeLayout bgLayout = rootView.findViewById(R.id.bgLayout);
      if (bgLayout == null) {
        id = R.id.bgLayout;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // rootView itself is cast to RelativeLayout and stored as the root that getRoot returns.
      return new NeteaseItemPodcastCategorySecondBinding((RelativeLayout) rootView, bgLayout,
          title);
    }
    // A layout missing bgLayout produces a message ending in that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
