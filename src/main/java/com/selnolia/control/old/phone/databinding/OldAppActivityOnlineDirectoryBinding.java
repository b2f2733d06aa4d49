/*
 * Wraps the old_app_activity_online_directory layout: a LinearLayout root with a FrameLayout
 * content area and a FragmentContainerView, both exposed as public final fields. bind looks up
 * fl_content and then playback and builds the instance only if both are found, otherwise throwing
 * a NullPointerException that names the missing one.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityOnlineDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FragmentContainerView playback;

  private OldAppActivityOnlineDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull FragmentContainerView playback) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.playback = playback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityOnlineDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityOnlineDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind, and any attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.old_app_activity_online_directory, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityOnlineDirectoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // Reached only if fl_content was found; if both are missing, the exception names fl_content
      // because it is checked first.
      id = R.id.playback;
      FragmentContainerView playback = rootView.findViewById(id);
      if (playback == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new OldAppActivityOnlineDirectoryBinding((LinearLayout) rootView, flContent, playback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
