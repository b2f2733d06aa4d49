/*
 * Binds the artist fragment layout, a RelativeLayout whose one bound child is an included progress
 * layout held as its own binding object. Either inflate overload inflates the layout and calls
 * bind, which finds the included view by id, wraps it, and returns the instance, or throws naming
 * the id when it is absent.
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

public final class OldAppFragmentArtistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OldAppIncludeProgressBinding artistProgress;

  private OldAppFragmentArtistBinding(@NonNull RelativeLayout rootView,
      @NonNull OldAppIncludeProgressBinding artistProgress) {
    this.rootView = rootView;
    this.artistProgress = artistProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_fragment_artist, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentArtistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.artist_progress;
      View artistProgress = rootView.findViewById(id);
      if (artistProgress == null) {
        break missingId;
      }
      // The included view is handed to OldAppIncludeProgressBinding.bind, and that result, not the
      // raw view, is stored in artistProgress.
      OldAppIncludeProgressBinding binding_artistProgress = OldAppIncludeProgressBinding.bind(artistProgress);

      return new OldAppFragmentArtistBinding((RelativeLayout) rootView, binding_artistProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
