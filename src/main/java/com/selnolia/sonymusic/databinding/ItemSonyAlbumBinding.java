/*
 * Gives typed access to item_sony_album's artist and name TextViews, its SquareImageView and its
 * RecyclerView, all under a LinearLayout root. inflate builds the tree and hands the root to bind.
 * bind finds each child by ID in order and stops with a NullPointerException that names the first
 * ID it cannot find. The binding keeps only these references.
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

public final class ItemSonyAlbumBinding implements ViewBinding {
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

  private ItemSonyAlbumBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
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
  public static ItemSonyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSonyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at this step. Attaching is done
    // separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sony_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSonyAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path with id
    // still naming that lookup's view.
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

      // Builds the binding only after all four children were found, casting the root to
      // LinearLayout.
      return new ItemSonyAlbumBinding((LinearLayout) rootView, artist, image, name, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
