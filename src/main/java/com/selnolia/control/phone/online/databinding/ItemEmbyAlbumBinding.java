/*
 * Binds the item_emby_album layout to an album artist text, an album name text and a rounded
 * portrait image under a LinearLayout root. bind resolves album_artist, album_name and
 * album_portrait in that order. It stops at the first absent one and throws a NullPointerException
 * carrying its resource name; when all three exist it returns the filled holder. inflate inflates
 * the layout and then calls bind.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ItemEmbyAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumArtist;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final RoundedImageView albumPortrait;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what backs
   * the NonNull marks on the fields.
   */
  private ItemEmbyAlbumBinding(@NonNull LinearLayout rootView, @NonNull TextView albumArtist,
      @NonNull TextView albumName, @NonNull RoundedImageView albumPortrait) {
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
  public static ItemEmbyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emby_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbyAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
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

      // The LinearLayout cast is the last check. A root of another type throws ClassCastException
      // even when all three children exist.
      return new ItemEmbyAlbumBinding((LinearLayout) rootView, albumArtist, albumName,
          albumPortrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
