/*
 * Looks up the seven child views of the item_plex_song_list layout and stores them, with its
 * RelativeLayout root, in typed final fields. inflate creates the layout and always finishes in
 * bind. bind searches ids in a fixed order and fails fast, naming the first id that findViewById
 * returns null for.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class ItemPlexSongListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView duration;

  /**
   * Bound from the snake_case id main_layout, so the field name and resource id differ; both must
   * be kept in step when the layout changes.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView numberPlaying;

  /**
   * Bound from R.id.numberPlayingLayout, a camelCase id that must match the layout exactly.
   */
  @NonNull
  public final RelativeLayout numberPlayingLayout;

  @NonNull
  public final TextView title;

  private ItemPlexSongListBinding(@NonNull RelativeLayout rootView, @NonNull TextView artist,
      @NonNull TextView duration, @NonNull LinearLayout mainLayout, @NonNull TextView number,
      @NonNull ImageView numberPlaying, @NonNull RelativeLayout numberPlayingLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.duration = duration;
    this.mainLayout = mainLayout;
    this.number = number;
    this.numberPlaying = numberPlaying;
    this.numberPlayingLayout = numberPlayingLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlexSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The returned root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind casts. A non-null
    // parent contributes only layout params.
    View root = inflater.inflate(R.layout.item_plex_song_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexSongListBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run artist, duration, main_layout, number, numberPlaying, numberPlayingLayout,
    // title. The first null stops the search and fixes the reported id.
    missingId: {
      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberPlaying;
      ImageView numberPlaying = rootView.findViewById(id);
      if (numberPlaying == null) {
        break missingId;
      }

      id = R.id.numberPlayingLayout;
      RelativeLayout numberPlayingLayout = rootView.findViewById(id);
      if (numberPlayingLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout. Any other root type throws ClassCastException
      // here.
      return new ItemPlexSongListBinding((RelativeLayout) rootView, artist, duration, mainLayout,
          number, numberPlaying, numberPlayingLayout, title);
    }
    // Produces the resource name of the missing id for the exception. An unknown id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
