/*
 * Binds an album item whose LinearLayout root holds artist and name text views and a portrait
 * image. Callers inflate the layout or pass an existing root to bind; either way the three ids are
 * looked up once and kept in final fields for reuse.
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

public final class MusicAlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumArtist;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView albumPortrait;

  private MusicAlbumItemBinding(@NonNull LinearLayout rootView, @NonNull TextView albumArtist,
      @NonNull TextView albumName, @NonNull ImageView albumPortrait) {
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
  public static MusicAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params for the root are left to whatever container it is later
    // added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicAlbumItemBinding bind(@NonNull View rootView) {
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
      // A plain ImageView cast is enough here; any ImageView subclass in the layout also passes.
      ImageView albumPortrait = (ImageView) rootView.findViewById(id);
      if (albumPortrait == null) {
        break missingId;
      }

      // The root cast to LinearLayout succeeds only for a layout whose top element is a
      // LinearLayout or a subclass of it.
      return new MusicAlbumItemBinding((LinearLayout) rootView, albumArtist, albumName,
          albumPortrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, for example one ending in id/album_portrait when
    // only the portrait is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
