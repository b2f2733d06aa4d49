/*
 * Binds the old_app_music_album_big_item layout: three TextViews, a RoundedImageView and a plain
 * View, found under a root of any View type. inflate creates the tree and passes it to bind. bind
 * checks the five children in order. It returns the holder with all references set, or throws
 * naming the first missing id. bind never casts the root, so unlike the other holders here it
 * cannot fail on the root's type.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;

public final class OldAppMusicAlbumBigItemBinding implements ViewBinding {
  /**
   * Declared as View rather than a layout subclass, so getRoot returns a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView albumArtist;

  @NonNull
  public final TextView albumName;

  /**
   * A RoundedImageView from the roundedimageview library; bind requires the view with this id to
   * be of that type.
   */
  @NonNull
  public final RoundedImageView albumPortrait;

  @NonNull
  public final TextView albumSize;

  /**
   * A plain View found by id; only its presence is checked.
   */
  @NonNull
  public final View split;

  private OldAppMusicAlbumBigItemBinding(@NonNull View rootView, @NonNull TextView albumArtist,
      @NonNull TextView albumName, @NonNull RoundedImageView albumPortrait,
      @NonNull TextView albumSize, @NonNull View split) {
    this.rootView = rootView;
    this.albumArtist = albumArtist;
    this.albumName = albumName;
    this.albumPortrait = albumPortrait;
    this.albumSize = albumSize;
    this.split = split;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppMusicAlbumBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppMusicAlbumBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.old_app_music_album_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppMusicAlbumBigItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is album_artist, album_name, album_portrait, album_size, split. id is assigned before
    // each lookup, so a break reports the first null one; with album_name and split both absent,
    // album_name is named.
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
      RoundedImageView albumPortrait = rootView.findViewById(id);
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

      // rootView is passed as is, with no cast, matching the View type of the field.
      return new OldAppMusicAlbumBigItemBinding(rootView, albumArtist, albumName, albumPortrait,
          albumSize, split);
    }
    // The id becomes a name like package:id/album_size in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
