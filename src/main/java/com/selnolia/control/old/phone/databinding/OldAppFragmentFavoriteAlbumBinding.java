/*
 * Binds the favorite-album layout, a RelativeLayout root holding an included progress section and
 * a hint image. bind finds the include's root by id and wraps it in a nested
 * OldAppIncludeProgressBinding. Callers therefore reach the included section through albumProgress
 * as a binding object, not as a bare View.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentFavoriteAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding built from the included view rather than the view itself.
   */
  @NonNull
  public final OldAppIncludeProgressBinding albumProgress;

  @NonNull
  public final ImageView hint;

  private OldAppFragmentFavoriteAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull OldAppIncludeProgressBinding albumProgress, @NonNull ImageView hint) {
    this.rootView = rootView;
    this.albumProgress = albumProgress;
    this.hint = hint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentFavoriteAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentFavoriteAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand only when attachToParent is true; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.old_app_fragment_favorite_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentFavoriteAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.album_progress;
      // Fetched as a plain View and passed straight to OldAppIncludeProgressBinding.bind; that
      // nested bind runs before hint is looked up.
      View albumProgress = rootView.findViewById(id);
      if (albumProgress == null) {
        break missingId;
      }
      OldAppIncludeProgressBinding binding_albumProgress = OldAppIncludeProgressBinding.bind(albumProgress);

      id = R.id.hint;
      ImageView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a tree with any other root type fails here even
      // when both ids were found.
      return new OldAppFragmentFavoriteAlbumBinding((RelativeLayout) rootView, binding_albumProgress,
          hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
