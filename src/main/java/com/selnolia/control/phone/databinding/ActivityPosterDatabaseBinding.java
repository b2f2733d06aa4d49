/*
 * Binds the activity_poster_database layout, a LinearLayout root with two buttons and two text
 * views, to typed final fields. bind, reached directly or from either inflate overload, looks up
 * all four children and throws if any is absent, so an instance never holds a null field.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityPosterDatabaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button copy;

  @NonNull
  public final TextView copyPath;

  @NonNull
  public final Button restore;

  @NonNull
  public final TextView restorePath;

  private ActivityPosterDatabaseBinding(@NonNull LinearLayout rootView, @NonNull Button copy,
      @NonNull TextView copyPath, @NonNull Button restore, @NonNull TextView restorePath) {
    this.rootView = rootView;
    this.copy = copy;
    this.copyPath = copyPath;
    this.restore = restore;
    this.restorePath = restorePath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_poster_database, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterDatabaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in field order, so with copy_path and restore both absent the message names
    // copy_path, the second lookup.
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

      // This cast requires the root itself to be a LinearLayout, otherwise ClassCastException is
      // thrown despite all four children being found.
      return new ActivityPosterDatabaseBinding((LinearLayout) rootView, copy, copyPath, restore,
          restorePath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
