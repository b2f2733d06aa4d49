/*
 * Binds fragment_favorite_artist to a nested progress binding and an ImageView, both required;
 * bind throws with whichever of artist_progress and hint it finds missing first. The root stays a
 * plain View, so a root element of any type is accepted.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentFavoriteArtistBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IncludeProgressBinding artistProgress;

  @NonNull
  public final ImageView hint;

  private FragmentFavoriteArtistBinding(@NonNull View rootView,
      @NonNull IncludeProgressBinding artistProgress, @NonNull ImageView hint) {
    this.rootView = rootView;
    this.artistProgress = artistProgress;
    this.hint = hint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteArtistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.artist_progress;
      // Fetched as a View and turned by IncludeProgressBinding.bind into the nested binding stored
      // in artistProgress.
      View artistProgress = rootView.findViewById(id);
      if (artistProgress == null) {
        break missingId;
      }
      IncludeProgressBinding binding_artistProgress = IncludeProgressBinding.bind(artistProgress);

      id = R.id.hint;
      ImageView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new FragmentFavoriteArtistBinding(rootView, binding_artistProgress, hint);
    }
    // Example: if artist_progress is present but hint is absent, id holds hint's id and the
    // message ends in a name of the form package:id/hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
