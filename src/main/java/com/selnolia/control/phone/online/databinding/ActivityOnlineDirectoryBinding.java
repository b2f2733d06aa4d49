/*
 * Gives typed access to the two children of the activity_online_directory layout: a content
 * FrameLayout and a playback RelativeLayout. The inflate overloads inflate that layout and pass
 * its root to bind. bind checks the two IDs in turn and throws for the first one that is absent.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class ActivityOnlineDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is found under R.id.fl_content.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout playback;

  private ActivityOnlineDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RelativeLayout playback) {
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
  public static ActivityOnlineDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only provides layout parameters. Attachment is the separate
    // addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineDirectoryBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.playback;
      RelativeLayout playback = rootView.findViewById(id);
      if (playback == null) {
        break missingId;
      }

      // This is reached only when both views were found. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityOnlineDirectoryBinding((LinearLayout) rootView, flContent, playback);
    }
    // For example, if fl_content is present and playback is not, the message names the playback
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
