/*
 * Gives typed access to the fragment_artist_album layout, whose root is a LinearLayout. The layout
 * holds a hint TextView and an included album_progress section, which is wrapped in its own
 * IncludeProgressBinding. inflate always ends in bind, which either returns a binding with both
 * fields set or throws an exception naming the first id it could not find.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentArtistAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding made from the album_progress view. Its own children are looked up by
   * IncludeProgressBinding.bind.
   */
  @NonNull
  public final IncludeProgressBinding albumProgress;

  @NonNull
  public final TextView hint;

  private FragmentArtistAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeProgressBinding albumProgress, @NonNull TextView hint) {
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
  public static FragmentArtistAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand below. A null parent
    // with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.fragment_artist_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.album_progress;
      View albumProgress = rootView.findViewById(id);
      if (albumProgress == null) {
        break missingId;
      }
      // The include is found as a plain View and then handed to the nested binding. This step runs
      // before hint is checked, so it also happens when hint later turns out to be missing.
      IncludeProgressBinding binding_albumProgress = IncludeProgressBinding.bind(albumProgress);

      // If hint is absent, id now holds R.id.hint, so the exception message ends in id/hint.
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's LinearLayout root; any other type
      // throws ClassCastException.
      return new FragmentArtistAlbumBinding((LinearLayout) rootView, binding_albumProgress, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
