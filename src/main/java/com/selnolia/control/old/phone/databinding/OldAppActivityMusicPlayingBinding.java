/*
 * Binds the old_app_activity_music_playing layout, whose RelativeLayout root must contain one
 * FrameLayout with the music_control_tag ID. inflate creates the tree and bind checks that single
 * ID, returning the binding or throwing with the resource name when the view is absent.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityMusicPlayingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout musicControlTag;

  /**
   * Called only from bind after the lookup succeeded, so musicControlTag is never null.
   */
  private OldAppActivityMusicPlayingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout musicControlTag) {
    this.rootView = rootView;
    this.musicControlTag = musicControlTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityMusicPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityMusicPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root; when the flag is set, the parent is attached
    // separately below and must not be null.
    View root = inflater.inflate(R.layout.old_app_activity_music_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityMusicPlayingBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the single break always reports music_control_tag.
    missingId: {
      id = R.id.music_control_tag;
      FrameLayout musicControlTag = rootView.findViewById(id);
      if (musicControlTag == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException for any other root type.
      return new OldAppActivityMusicPlayingBinding((RelativeLayout) rootView, musicControlTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
