/*
 * Binds an album info item: a LinearLayout root with artist and name text views and a portrait
 * ImageView. inflate builds the tree from its layout resource, and bind resolves all three ids, so
 * the public fields hold non-null views once a binding exists.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class MusicAlbumInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumArtist;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView albumPortrait;

  /**
   * Only bind calls this constructor, and only after all three lookups have succeeded.
   */
  private MusicAlbumInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumArtist, @NonNull TextView albumName,
      @NonNull ImageView albumPortrait) {
    this.rootView = rootView;
    this.albumArtist = albumArtist;
    this.albumName = albumName;
    this.albumPortrait = albumPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicAlbumInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicAlbumInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; actual attachment happens in the
    // next step, so the returned view is always the item root.
    View root = inflater.inflate(R.layout.music_album_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicAlbumInfoItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is updated before each lookup so that on a break it still holds the value that failed.
    // With album_name missing, the message names album_name and album_portrait is never looked up.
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
      ImageView albumPortrait = (ImageView) rootView.findViewById(id);
      if (albumPortrait == null) {
        break missingId;
      }

      return new MusicAlbumInfoItemBinding((LinearLayout) rootView, albumArtist, albumName,
          albumPortrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
