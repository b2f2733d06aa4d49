/*
 * Binds a large album item: two text views, a RoundedImageView portrait and an optional llTitle
 * container under a LinearLayout root. inflate feeds the new tree to bind. bind requires the first
 * three views and accepts llTitle even when the layout does not have it.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;

public final class MusicAlbumBigItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumArtist;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final RoundedImageView albumPortrait;

  /**
   * Unlike the other fields, llTitle may be null, so code using it must check for null before
   * touching it.
   */
  @Nullable
  public final LinearLayout llTitle;

  private MusicAlbumBigItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumArtist, @NonNull TextView albumName,
      @NonNull RoundedImageView albumPortrait, @Nullable LinearLayout llTitle) {
    this.rootView = rootView;
    this.albumArtist = albumArtist;
    this.albumName = albumName;
    this.albumPortrait = albumPortrait;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicAlbumBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicAlbumBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off in the inflater call so it returns the item's own root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.music_album_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicAlbumBigItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.album_artist;
      TextView albumArtist = (TextView) rootView.findViewById(id);
      if (albumArtist == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = (TextView) rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.album_portrait;
      // The view with this id must be a RoundedImageView, not a plain ImageView, or the cast
      // throws ClassCastException.
      RoundedImageView albumPortrait = (RoundedImageView) rootView.findViewById(id);
      if (albumPortrait == null) {
        break missingId;
      }

      // Optional view, absent in some layout variants
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(R.id.ll_title);

      // llTitle is passed through as found, possibly null. Its absence never sends control to the
      // error path, so the thrown message can only name album_artist, album_name or
      // album_portrait.
      return new MusicAlbumBigItemBinding((LinearLayout) rootView, albumArtist, albumName,
          albumPortrait, llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
