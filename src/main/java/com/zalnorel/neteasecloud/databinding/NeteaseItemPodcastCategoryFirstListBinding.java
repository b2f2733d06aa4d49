/*
 * Wraps the netease_item_podcast_category_first_list layout, a RelativeLayout holding a select
 * view and a title. inflate builds the tree and hands it to bind, which finds both children once
 * and keeps them in final fields, throwing if either is absent.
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

public final class NeteaseItemPodcastCategoryFirstListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget with the select ID satisfies bind, and no cast can fail for
   * this field.
   */
  @NonNull
  public final View select;

  @NonNull
  public final TextView title;

  private NeteaseItemPodcastCategoryFirstListBinding(@NonNull RelativeLayout rootView,
      @NonNull View select, @NonNull TextView title) {
    this.rootView = rootView;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseItemPodcastCategoryFirstListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPodcastCategoryFirstListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach the view. Attaching
    // happens below only when asked, and a null parent then throws in addView.
    View root = inflater.inflate(R.layout.netease_item_podcast_category_first_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPodcastCategoryFirstListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // select is checked before title. When both are missing, the message names select.
    missingId: {
      View select = rootView.findViewById(R.id.select);
      if (select == null) {
        id = R.id.select;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The cast to RelativeLayout fails with ClassCastException if the root of the passed tree is
      // another type.
      return new NeteaseItemPodcastCategoryFirstListBinding((RelativeLayout) rootView, select,
          title);
    }
    // getResourceName gives the full name of the missing ID, for example package:id/title when
    // only title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
