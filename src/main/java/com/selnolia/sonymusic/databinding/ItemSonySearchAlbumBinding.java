/*
 * Binds the item_sony_search_album layout: artist and name text views, a square cover image and a
 * nested RecyclerView inside a LinearLayout root. inflate turns the layout into views and passes
 * the root to bind, which checks the four ids in the order artist, image, name, recycler_view. The
 * holder is created only when all four are found.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.view.SquareImageView;

public final class ItemSonySearchAlbumBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView artist;

  /**
   * This must be the app's SquareImageView, or the typed assignment in bind throws
   * ClassCastException.
   */
  public final SquareImageView image;

  public final TextView name;

  /**
   * bind only locates this inner list. Its adapter and layout manager are not set here.
   */
  public final RecyclerView recyclerView;

  private ItemSonySearchAlbumBinding(LinearLayout rootView, TextView artist,
      SquareImageView image, TextView name, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.artist = artist;
    this.image = image;
    this.name = name;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSonySearchAlbumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSonySearchAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false a null parent is fine; when attachToParent is true, addView is
    // called on parent, so it cannot be null.
    View root = inflater.inflate(R.layout.item_sony_search_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSonySearchAlbumBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      // The root has to be a LinearLayout for this cast to succeed.
      return new ItemSonySearchAlbumBinding((LinearLayout) rootView, artist, image, name, recyclerView);
    }
    // Only the first gap is reported. If both name and recycler_view are missing, the loop breaks
    // at name and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
