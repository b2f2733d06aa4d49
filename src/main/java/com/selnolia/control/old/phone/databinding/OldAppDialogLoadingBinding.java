/*
 * Binds the loading dialog layout, whose LinearLayout root must hold a divider, a title, a
 * message, a progress bar and size and speed labels, to typed fields. Each inflate method inflates
 * the layout and passes the root to bind. bind resolves the six children in a fixed order, builds
 * the binding only when every one is found, and otherwise throws an exception naming the first id
 * it could not find.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so any view type carrying the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView title;

  private OldAppDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView message, @NonNull ProgressBar progress, @NonNull TextView size,
      @NonNull TextView speed, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.message = message;
    this.progress = progress;
    this.size = size;
    this.speed = speed;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout root that bind expects; any
    // parent passed in still supplies layout params.
    View root = inflater.inflate(R.layout.old_app_dialog_loading, parent, false);
    // attachToParent true with a null parent fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogLoadingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The order is line, message, progress, size, speed, title. If, for example, size and title
    // are both missing, the loop breaks at size, and the message names size.
    missingId: {
      id = R.id.line;
      // No cast here, so this lookup can only fail by returning null.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = (TextView) rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = (TextView) rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is the one check left; a different root type throws
      // ClassCastException.
      return new OldAppDialogLoadingBinding((LinearLayout) rootView, line, message, progress, size,
          speed, title);
    }
    // The failed id becomes a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
