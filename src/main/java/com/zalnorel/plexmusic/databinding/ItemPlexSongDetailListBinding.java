/*
 * Resolves the seven child views of the item_plex_song_detail_list layout once and holds them,
 * with the RelativeLayout root, as typed final fields. inflate builds the view tree and passes its
 * root to bind. bind looks up every id in a fixed order and returns a binding only when all are
 * present; otherwise it throws NullPointerException naming the first missing view.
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

public final class ItemPlexSongDetailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView duration;

  /**
   * Found through R.id.main_layout, whose id spelling differs from this field name. Renaming the
   * id in the layout requires changing that lookup in bind.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView number;

  /**
   * Found through R.id.numberPlaying, a camelCase id, unlike main_layout. The exact spelling must
   * match the layout.
   */
  @NonNull
  public final ImageView numberPlaying;

  @NonNull
  public final RelativeLayout numberPlayingLayout;

  @NonNull
  public final TextView title;

  private ItemPlexSongDetailListBinding(@NonNull RelativeLayout rootView, @NonNull TextView artist,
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
  public static ItemPlexSongDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no container layout params until it is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexSongDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so bind gets the layout root. The parent, if non-null, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.item_plex_song_detail_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexSongDetailListBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Order of lookups decides which id is reported. For example, if artist and duration exist but
    // main_layout does not, id is R.id.main_layout and the last four views are never searched.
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

      // The root must be a RelativeLayout for this cast. Otherwise ClassCastException is thrown
      // after all seven views were found.
      return new ItemPlexSongDetailListBinding((RelativeLayout) rootView, artist, duration,
          mainLayout, number, numberPlaying, numberPlayingLayout, title);
    }
    // Maps the failing numeric id to its resource name for the message. An id these resources do
    // not know makes this throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
