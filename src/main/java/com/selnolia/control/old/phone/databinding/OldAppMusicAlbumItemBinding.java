/*
 * Binds the old_app_music_album_item layout: a LinearLayout root with three TextViews, an
 * ImageView and a plain View. It has the same child ids as the big album item, but uses a standard
 * ImageView and a LinearLayout root. inflate builds the tree and passes it to bind. bind checks
 * the five children in a fixed order and returns the holder only when all are present.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppMusicAlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumArtist;

  @NonNull
  public final TextView albumName;

  /**
   * Typed as a standard ImageView, so the view with this id needs only to be an ImageView.
   */
  @NonNull
  public final ImageView albumPortrait;

  @NonNull
  public final TextView albumSize;

  @NonNull
  public final View split;

  /**
   * Private; bind is the only caller, and it passes only views that are non-null.
   */
  private OldAppMusicAlbumItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumArtist, @NonNull TextView albumName,
      @NonNull ImageView albumPortrait, @NonNull TextView albumSize, @NonNull View split) {
    this.rootView = rootView;
    this.albumArtist = albumArtist;
    this.albumName = albumName;
    this.albumPortrait = albumPortrait;
    this.albumSize = albumSize;
    this.split = split;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppMusicAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppMusicAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; if attachToParent is true, the parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.old_app_music_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppMusicAlbumItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go album_artist, album_name, album_portrait, album_size, split. id always holds the
    // current lookup's id, so a break names the first missing view; if album_portrait and split
    // are both absent, album_portrait is reported.
    missingId: {
      id = R.id.album_artist;
      TextView albumArtist = rootView.findViewById(id);
      if (albumArtist == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.album_portrait;
      ImageView albumPortrait = rootView.findViewById(id);
      if (albumPortrait == null) {
        break missingId;
      }

      id = R.id.album_size;
      TextView albumSize = rootView.findViewById(id);
      if (albumSize == null) {
        break missingId;
      }

      id = R.id.split;
      View split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, after all
      // five children were found.
      return new OldAppMusicAlbumItemBinding((LinearLayout) rootView, albumArtist, albumName,
          albumPortrait, albumSize, split);
    }
    // Converts the id into its resource name, for example package:id/split, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
