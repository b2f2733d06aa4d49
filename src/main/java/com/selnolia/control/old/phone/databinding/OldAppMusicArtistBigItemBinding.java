/*
 * Wraps the old_app_music_artist_big_item layout with direct references to its artist name,
 * portrait and size views. Both inflate overloads end in bind, which can also take a root inflated
 * elsewhere; bind finds each child once and throws if any is absent. The root stays a plain View,
 * so no cast is made on it.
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

/**
 * 歌手列表item
 */
public final class OldAppMusicArtistBigItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the inflated or passed-in view itself, which contains the three
   * children below.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final RoundedImageView artistPortrait;

  @NonNull
  public final TextView artistSize;

  private OldAppMusicArtistBigItemBinding(@NonNull View rootView, @NonNull TextView artistName,
      @NonNull RoundedImageView artistPortrait, @NonNull TextView artistSize) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.artistPortrait = artistPortrait;
    this.artistSize = artistSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppMusicArtistBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppMusicArtistBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching happens below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.old_app_music_artist_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppMusicArtistBigItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the first
    // missing child.
    missingId: {
      id = R.id.artist_name;
      TextView artistName = rootView.findViewById(id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.artist_portrait;
      RoundedImageView artistPortrait = rootView.findViewById(id);
      if (artistPortrait == null) {
        break missingId;
      }

      id = R.id.artist_size;
      TextView artistSize = rootView.findViewById(id);
      if (artistSize == null) {
        break missingId;
      }

      return new OldAppMusicArtistBigItemBinding(rootView, artistName, artistPortrait, artistSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
