/*
 * Holds the two child views of the netease_item_playlist_tag layout, whose root is a
 * RelativeLayout. inflate builds the view tree from that layout and always passes it to bind. bind
 * looks up bgLayout and title once and keeps them in final fields, so callers read the fields
 * instead of searching again. bind can also wrap a tree that was inflated elsewhere, and getRoot
 * returns the view that bind was given.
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

public final class NeteaseItemPlaylistTagBinding implements ViewBinding {
  /**
   * This is the top view passed to bind, cast to RelativeLayout. bind throws ClassCastException
   * when the layout's root is any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final TextView title;

  private NeteaseItemPlaylistTagBinding(@NonNull RelativeLayout rootView,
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
  public static NeteaseItemPlaylistTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPlaylistTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater can build layout params from it
    // while the view stays detached. Attaching is left to the addView call below, and when
    // attachToParent is true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.netease_item_playlist_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPlaylistTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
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
      return new NeteaseItemPlaylistTagBinding((RelativeLayout) rootView, bgLayout, title);
    }
    // Only a break reaches this point. getResourceName turns the integer ID into a name such as
    // package:id/title, so a layout without title fails with "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
