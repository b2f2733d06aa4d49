/*
 * Binds one row of a song list: the row's LinearLayout root, an inner songLayout container and the
 * text views artist, musicType, songName and songSize. inflate creates a row from the layout
 * resource, and bind collects the five children by id. A row whose layout lacks any of them fails
 * at bind rather than when a field is first used.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class LayoutItemSongListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView musicType;

  @NonNull
  public final LinearLayout songLayout;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView songSize;

  private LayoutItemSongListBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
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
  public static LayoutItemSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row gets layout params built for that parent but
    // is not added, leaving the caller to decide when it joins the hierarchy.
    View root = inflater.inflate(R.layout.layout_item_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSongListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.artist;
      TextView artist = (TextView) rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.musicType;
      TextView musicType = (TextView) rootView.findViewById(id);
      if (musicType == null) {
        break missingId;
      }

      id = R.id.songLayout;
      LinearLayout songLayout = (LinearLayout) rootView.findViewById(id);
      if (songLayout == null) {
        break missingId;
      }

      id = R.id.songName;
      TextView songName = (TextView) rootView.findViewById(id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.songSize;
      TextView songSize = (TextView) rootView.findViewById(id);
      if (songSize == null) {
        break missingId;
      }

      // The cast to LinearLayout fixes the root type of this layout; bind on a view from another
      // layout fails either here or at the first id it lacks.
      return new LayoutItemSongListBinding((LinearLayout) rootView, artist, musicType, songLayout,
          songName, songSize);
    }
    // For example, if only songSize is missing, the four earlier lookups succeed, id still holds
    // songSize's value, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
