/*
 * Binds the activity_album layout, where fl_album must exist and music_control_tag_layout is
 * optional. bind throws, naming fl_album, if that view is missing. Otherwise it stores the
 * optional view as found, possibly null. inflate passes bind the newly built tree.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAlbum;

  /**
   * May be null when the bound tree has no music_control_tag_layout view, so callers must check it
   * before use.
   */
  @Nullable
  public final RelativeLayout musicControlTagLayout;

  private ActivityAlbumBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAlbum,
      @Nullable RelativeLayout musicControlTagLayout) {
    this.rootView = rootView;
    this.flAlbum = flAlbum;
    this.musicControlTagLayout = musicControlTagLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching on the next line
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Only fl_album is required; music_control_tag_layout may be absent.
    int id;
    missingId: {
      id = R.id.fl_album;
      FrameLayout flAlbum = rootView.findViewById(id);
      if (flAlbum == null) {
        break missingId;
      }

      // Looked up without updating id, so a missing view here never reaches the error path.
      RelativeLayout musicControlTagLayout = rootView.findViewById(R.id.music_control_tag_layout);

      // The cast requires the top-level view to be a RelativeLayout.
      return new ActivityAlbumBinding((RelativeLayout) rootView, flAlbum, musicControlTagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
