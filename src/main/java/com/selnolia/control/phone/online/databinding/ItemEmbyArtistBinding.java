/*
 * Binds the item_emby_artist layout to an artist name text and a rounded portrait under a
 * LinearLayout root. inflate creates the view tree and passes it to bind. bind checks artist_name,
 * then artist_portrait, and returns the holder or throws a NullPointerException naming whichever
 * was missing first.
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

public final class ItemEmbyArtistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final RoundedImageView artistPortrait;

  private ItemEmbyArtistBinding(@NonNull LinearLayout rootView, @NonNull TextView artistName,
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
  public static ItemEmbyArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbyArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent and false, so the result is a detached view
    // with no layout params from a parent.
    View root = inflater.inflate(R.layout.item_emby_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbyArtistBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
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

      return new ItemEmbyArtistBinding((LinearLayout) rootView, artistName, artistPortrait);
    }
    // Example: a tree that holds artist_name but lacks artist_portrait leaves id at
    // artist_portrait, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
