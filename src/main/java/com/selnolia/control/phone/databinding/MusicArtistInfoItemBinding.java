/*
 * Binds an artist info item: a LinearLayout root with an artist name text view and a
 * RoundedImageView portrait. Either inflate overload ends in bind, which can also wrap a root
 * inflated elsewhere, provided that root holds both ids.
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

public final class MusicArtistInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final RoundedImageView artistPortrait;

  /**
   * Reached only from bind, so both views are non-null when stored.
   */
  private MusicArtistInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView artistName, @NonNull RoundedImageView artistPortrait) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.artistPortrait = artistPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicArtistInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicArtistInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_artist_info_item, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; the view is added as its last child after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicArtistInfoItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.artist_name;
      TextView artistName = (TextView) rootView.findViewById(id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.artist_portrait;
      RoundedImageView artistPortrait = (RoundedImageView) rootView.findViewById(id);
      if (artistPortrait == null) {
        break missingId;
      }

      // Both lookups passed; the root is cast to LinearLayout, the type getRoot returns.
      return new MusicArtistInfoItemBinding((LinearLayout) rootView, artistName, artistPortrait);
    }
    // Only a failed id reaches this point, so the message names exactly one view, for example
    // artist_portrait when the name exists but the portrait does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
