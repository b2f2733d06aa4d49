/*
 * Binds the old_app_layout_item_song_list layout, whose root is a LinearLayout holding four
 * TextViews and a nested LinearLayout. inflate produces the tree and passes it to bind. bind
 * checks the five children in order and fails on the first that is missing. On success it stores
 * the root and the children as final references. Unlike the RelativeLayout-rooted holders in this
 * package, getRoot returns a LinearLayout here.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppLayoutItemSongListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView musicType;

  /**
   * A LinearLayout found by id, held separately from rootView.
   */
  @NonNull
  public final LinearLayout songLayout;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView songSize;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private OldAppLayoutItemSongListBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull TextView musicType, @NonNull LinearLayout songLayout, @NonNull TextView songName,
      @NonNull TextView songSize) {
    this.rootView = rootView;
    this.artist = artist;
    this.musicType = musicType;
    this.songLayout = songLayout;
    this.songName = songName;
    this.songSize = songSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppLayoutItemSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppLayoutItemSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; when attachToParent is true, the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.old_app_layout_item_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppLayoutItemSongListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is artist, musicType, songLayout, songName, songSize. id is set before each lookup, so
    // a break names the earliest missing one; if musicType and songSize are both absent, musicType
    // is reported.
    missingId: {
      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.musicType;
      TextView musicType = rootView.findViewById(id);
      if (musicType == null) {
        break missingId;
      }

      id = R.id.songLayout;
      LinearLayout songLayout = rootView.findViewById(id);
      if (songLayout == null) {
        break missingId;
      }

      id = R.id.songName;
      TextView songName = rootView.findViewById(id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.songSize;
      TextView songSize = rootView.findViewById(id);
      if (songSize == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of any other type throws ClassCastException here, after every
      // child lookup has passed.
      return new OldAppLayoutItemSongListBinding((LinearLayout) rootView, artist, musicType,
          songLayout, songName, songSize);
    }
    // The failing id is turned into its resource name, for example package:id/songName, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
