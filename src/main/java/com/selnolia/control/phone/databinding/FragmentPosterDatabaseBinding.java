/*
 * Gives typed, final references to the four views of the fragment_poster_database layout, two
 * Button and two TextView, under a FrameLayout root. Either inflate overload builds the layout and
 * passes its root to bind, and bind can also be called on a view inflated elsewhere. bind finds
 * every required id before it calls the private constructor, so an instance holds all four views;
 * if any is absent it throws instead.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentPosterDatabaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button copy;

  @NonNull
  public final TextView copyPath;

  @NonNull
  public final Button restore;

  @NonNull
  public final TextView restorePath;

  private FragmentPosterDatabaseBinding(@NonNull FrameLayout rootView, @NonNull Button copy,
      @NonNull TextView copyPath, @NonNull Button restore, @NonNull TextView restorePath) {
    this.rootView = rootView;
    this.copy = copy;
    this.copyPath = copyPath;
    this.restore = restore;
    this.restorePath = restorePath;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns FrameLayout instead of the View declared by ViewBinding, so callers get the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentPosterDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that container.
    // Attaching is left to addView below, so bind receives the inflated root itself rather than
    // the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_poster_database, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterDatabaseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.copy;
      Button copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.copy_path;
      TextView copyPath = rootView.findViewById(id);
      if (copyPath == null) {
        break missingId;
      }

      id = R.id.restore;
      Button restore = rootView.findViewById(id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.restore_path;
      TextView restorePath = rootView.findViewById(id);
      if (restorePath == null) {
        break missingId;
      }

      return new FragmentPosterDatabaseBinding((FrameLayout) rootView, copy, copyPath, restore,
          restorePath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
