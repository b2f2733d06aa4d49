/*
 * Wraps the old_app_music_artist_item layout, giving direct references to its artist name,
 * portrait and size views under a LinearLayout root. Callers use an inflate overload, which
 * inflates and then binds, or call bind on an existing root; bind resolves the children in a fixed
 * order and throws on the first one it cannot find.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;

/**
 * 歌手列表item
 */
public final class OldAppMusicArtistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final RoundedImageView artistPortrait;

  @NonNull
  public final TextView artistSize;

  private OldAppMusicArtistItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView artistName, @NonNull RoundedImageView artistPortrait,
      @NonNull TextView artistSize) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.artistPortrait = artistPortrait;
    this.artistSize = artistSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppMusicArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppMusicArtistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_music_artist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppMusicArtistItemBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast assumes the layout's root is a LinearLayout; a root of any other type fails here
      // with ClassCastException after all three children were found.
      return new OldAppMusicArtistItemBinding((LinearLayout) rootView, artistName, artistPortrait,
          artistSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
