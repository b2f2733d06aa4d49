/*
 * Gives typed access to item_sony_album2's artist and name TextViews, its SquareImageView and its
 * RecyclerView, all under a LinearLayout root. inflate builds the tree and bind resolves the four
 * IDs, throwing NullPointerException with the name of the first one absent. Its fields and lookups
 * are the same as in ItemSonyAlbumBinding, and only the inflated layout resource differs.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.view.SquareImageView;

public final class ItemSonyAlbum2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemSonyAlbum2Binding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull SquareImageView image, @NonNull TextView name,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.artist = artist;
    this.image = image;
    this.name = name;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSonyAlbum2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSonyAlbum2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this resource ties the class to item_sony_album2. bind itself accepts any tree that has
    // the four IDs and a LinearLayout root.
    View root = inflater.inflate(R.layout.item_sony_album2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSonyAlbum2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run artist, image, name, recycler_view in that order, and the first null leaves id
    // set to that ID for the error message.
    missingId: {
      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.image;
      SquareImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after every child was found, so a wrong root type raises
      // ClassCastException, not the missing-view error.
      return new ItemSonyAlbum2Binding((LinearLayout) rootView, artist, image, name, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
