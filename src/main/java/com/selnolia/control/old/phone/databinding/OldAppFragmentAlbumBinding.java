/*
 * Binds the album fragment layout, a RelativeLayout whose only bound child is an included progress
 * layout, exposed as its own binding object rather than a raw view. inflate creates the layout
 * unattached, adds it to a parent when asked, and calls bind.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding object that OldAppIncludeProgressBinding.bind returned for the view with id
   * album_progress.
   */
  @NonNull
  public final OldAppIncludeProgressBinding albumProgress;

  private OldAppFragmentAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull OldAppIncludeProgressBinding albumProgress) {
    this.rootView = rootView;
    this.albumProgress = albumProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.album_progress;
      // Looked up as a plain View because only its presence is checked here; the view is then
      // handed to the included layout's own bind.
      View albumProgress = rootView.findViewById(id);
      if (albumProgress == null) {
        break missingId;
      }
      OldAppIncludeProgressBinding binding_albumProgress = OldAppIncludeProgressBinding.bind(albumProgress);

      return new OldAppFragmentAlbumBinding((RelativeLayout) rootView, binding_albumProgress);
    }
    // Reached only when album_progress itself is not found, since that is the one lookup in the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
