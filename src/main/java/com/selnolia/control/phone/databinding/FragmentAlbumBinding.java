/*
 * Gives typed access to the fragment_album layout: a RelativeLayout root, an empty_reminds
 * ImageView, and an included album_progress section that is wrapped in its own
 * IncludeProgressBinding. inflate always ends in bind, and bind either returns a binding with
 * every field set or throws an exception naming the first id it could not find.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included layout, made by IncludeProgressBinding.bind from the view
   * that has the id album_progress.
   */
  @NonNull
  public final IncludeProgressBinding albumProgress;

  @NonNull
  public final ImageView emptyReminds;

  private FragmentAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeProgressBinding albumProgress, @NonNull ImageView emptyReminds) {
    this.rootView = rootView;
    this.albumProgress = albumProgress;
    this.emptyReminds = emptyReminds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand. A null parent with
    // attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.album_progress;
      // The include is found as a plain View and then passed to the nested binding's own bind, so
      // its children are not looked up here.
      View albumProgress = rootView.findViewById(id);
      if (albumProgress == null) {
        break missingId;
      }
      IncludeProgressBinding binding_albumProgress = IncludeProgressBinding.bind(albumProgress);

      // If the include is present but empty_reminds is absent, id now holds R.id.empty_reminds,
      // and that is the name the exception reports.
      id = R.id.empty_reminds;
      ImageView emptyReminds = rootView.findViewById(id);
      if (emptyReminds == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's RelativeLayout root; any other type
      // throws ClassCastException.
      return new FragmentAlbumBinding((RelativeLayout) rootView, binding_albumProgress,
          emptyReminds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
