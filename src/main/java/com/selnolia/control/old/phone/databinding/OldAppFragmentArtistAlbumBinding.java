/*
 * Binds the artist album fragment layout, a LinearLayout holding an included progress layout and a
 * hint text. inflate inflates it without attaching, optionally adds it to the parent, and passes
 * the root to bind, which wraps the included view in its own binding and looks up the hint before
 * building the instance.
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

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentArtistAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OldAppIncludeProgressBinding albumProgress;

  @NonNull
  public final TextView hint;

  private OldAppFragmentArtistAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull OldAppIncludeProgressBinding albumProgress, @NonNull TextView hint) {
    this.rootView = rootView;
    this.albumProgress = albumProgress;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentArtistAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentArtistAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.old_app_fragment_artist_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentArtistAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.album_progress;
      View albumProgress = rootView.findViewById(id);
      if (albumProgress == null) {
        break missingId;
      }
      // The nested binding is built before the hint is looked up, so it is created even when the
      // hint turns out to be missing and the method then throws.
      OldAppIncludeProgressBinding binding_albumProgress = OldAppIncludeProgressBinding.bind(albumProgress);

      // Reassigning id here means a missing hint is reported as hint, not album_progress.
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      return new OldAppFragmentArtistAlbumBinding((LinearLayout) rootView, binding_albumProgress,
          hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
