/*
 * Binds the netease_item_playlist_tag_all layout, whose root is a RelativeLayout, to two required
 * children, bgLayout and title. inflate builds the views and hands the root to bind. bind either
 * returns a binding with every field non-null or throws a NullPointerException naming the missing
 * ID.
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

public final class NeteaseItemPlaylistTagAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final TextView title;

  private NeteaseItemPlaylistTagAllBinding(@NonNull RelativeLayout rootView,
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
  public static NeteaseItemPlaylistTagAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPlaylistTagAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the root for bind instead of the parent; attaching happens
    // through addView below.
    View root = inflater.inflate(R.layout.netease_item_playlist_tag_all, parent, false);
    // A true attachToParent with a null parent throws here, because addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPlaylistTagAllBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.bgLayout;
      RelativeLayout bgLayout = (RelativeLayout) rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NeteaseItemPlaylistTagAllBinding((RelativeLayout) rootView, bgLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
