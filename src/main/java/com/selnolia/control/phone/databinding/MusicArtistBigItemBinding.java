/*
 * Binds a large artist item: a LinearLayout root with an artist name text view and a
 * RoundedImageView portrait. inflate creates the tree, and bind looks up both ids in order. It
 * returns a binding only when both are present and otherwise throws with the missing id's name.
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

public final class MusicArtistBigItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final RoundedImageView artistPortrait;

  private MusicArtistBigItemBinding(@NonNull LinearLayout rootView, @NonNull TextView artistName,
      @NonNull RoundedImageView artistPortrait) {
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
  public static MusicArtistBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicArtistBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind; the parent, if
    // any, only shapes its layout params.
    View root = inflater.inflate(R.layout.music_artist_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicArtistBigItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // artist_name is looked up first, so a layout missing both views reports artist_name.
      id = R.id.artist_name;
      TextView artistName = (TextView) rootView.findViewById(id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.artist_portrait;
      // This view must be a RoundedImageView in the layout; a plain ImageView with the same id
      // would fail the cast.
      RoundedImageView artistPortrait = (RoundedImageView) rootView.findViewById(id);
      if (artistPortrait == null) {
        break missingId;
      }

      return new MusicArtistBigItemBinding((LinearLayout) rootView, artistName, artistPortrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
