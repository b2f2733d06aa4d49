/*
 * Binds the activity_main layout, a FrameLayout root holding a rotating button image, a
 * SnapRecyclerView list, a ContentLoadingProgressBar and a title TextView. inflate inflates the
 * layout, attaches it on request, and hands the root to bind. bind looks up all four views in
 * order and throws a NullPointerException naming the first missing one. If bind returns, every
 * field is non-null.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

import org.garrotec.widget.old.SnapRecyclerView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btRotating;

  @NonNull
  public final SnapRecyclerView devicesList;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, after checking each argument for null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView btRotating,
      @NonNull SnapRecyclerView devicesList, @NonNull ContentLoadingProgressBar progress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btRotating = btRotating;
    this.devicesList = devicesList;
    this.progress = progress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind; this is the view to set as content or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params for the root are built from parent when one is given. If attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Checks run in the order bt_rotating, devices_list, progress, tv_title. The first null breaks
    // out with id left on that view's resource id, so when several are absent only the earliest is
    // reported.
    missingId: {
      id = R.id.bt_rotating;
      ImageView btRotating = rootView.findViewById(id);
      if (btRotating == null) {
        break missingId;
      }

      id = R.id.devices_list;
      // The lookup's result is assigned straight to a SnapRecyclerView variable, so a view with
      // this id of another type fails with ClassCastException, not the missing-view error.
      SnapRecyclerView devicesList = rootView.findViewById(id);
      if (devicesList == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, btRotating, devicesList, progress,
          tvTitle);
    }
    // For example, a missing progress view yields a message whose name ends in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
