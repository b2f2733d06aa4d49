/*
 * Inflates the old_app_activity_poster_database layout and binds two Buttons and two TextViews to
 * public final fields on a LinearLayout-rooted instance: copy and restore, each with a matching
 * path text. bind throws on the first absent view, so a returned binding is complete.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityPosterDatabaseBinding implements ViewBinding {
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

  private OldAppActivityPosterDatabaseBinding(@NonNull LinearLayout rootView,
      @NonNull Button copy, @NonNull TextView copyPath, @NonNull Button restore,
      @NonNull TextView restorePath) {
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
  public static OldAppActivityPosterDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityPosterDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent. When attachToParent is set, the root is
    // added below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.old_app_activity_poster_database, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityPosterDatabaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups go copy, copy_path, restore, restore_path; a null at any step skips the rest of the
    // block and the return.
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

      // The layout's top view must be a LinearLayout for this cast to succeed.
      return new OldAppActivityPosterDatabaseBinding((LinearLayout) rootView, copy, copyPath,
          restore, restorePath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never see a partly bound object. With restore
    // absent, the message names restore even if restore_path is absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
