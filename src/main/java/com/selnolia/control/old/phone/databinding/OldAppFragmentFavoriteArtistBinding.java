/*
 * Binds the favorite-artist layout, a LinearLayout root holding an included progress section and a
 * hint image. bind locates the include by id and wraps it in a nested OldAppIncludeProgressBinding
 * before looking up hint. A missing id, whether the include's or the image's, ends in a
 * NullPointerException naming that id.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentFavoriteArtistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the included view, not the View itself.
   */
  @NonNull
  public final OldAppIncludeProgressBinding artistProgress;

  @NonNull
  public final ImageView hint;

  private OldAppFragmentFavoriteArtistBinding(@NonNull LinearLayout rootView,
      @NonNull OldAppIncludeProgressBinding artistProgress, @NonNull ImageView hint) {
    this.rootView = rootView;
    this.artistProgress = artistProgress;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentFavoriteArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentFavoriteArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creates the root detached so the parent's layout params still apply; the root is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.old_app_fragment_favorite_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentFavoriteArtistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.artist_progress;
      // The include's root is fetched as a plain View and handed to the nested bind; only a null
      // result here breaks out with id == R.id.artist_progress.
      View artistProgress = rootView.findViewById(id);
      if (artistProgress == null) {
        break missingId;
      }
      OldAppIncludeProgressBinding binding_artistProgress = OldAppIncludeProgressBinding.bind(artistProgress);

      id = R.id.hint;
      ImageView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a RelativeLayout root, as in the album layout,
      // would fail here with ClassCastException.
      return new OldAppFragmentFavoriteArtistBinding((LinearLayout) rootView, binding_artistProgress,
          hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
