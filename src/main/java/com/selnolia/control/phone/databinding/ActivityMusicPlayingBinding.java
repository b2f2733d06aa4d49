/*
 * Binds the activity_music_playing layout, where only drag_layout and music_control_tag must exist
 * and the background image and both fragment containers may be absent. inflate inflates the layout
 * and calls bind, which fills the optional fields with whatever findViewById returns and throws
 * only when a required view is absent. Callers must null-check background, fragmentContainerInner
 * and fragmentContainerInside before use.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.mylibrary.view.QDragRelativeLayout;
import com.selnolia.control.phone.R;

public final class ActivityMusicPlayingBinding implements ViewBinding {
  /**
   * Kept as a plain View, so getRoot returns whatever root class the layout uses.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final ImageView background;

  @NonNull
  public final QDragRelativeLayout dragLayout;

  @Nullable
  public final FrameLayout fragmentContainerInner;

  @Nullable
  public final RelativeLayout fragmentContainerInside;

  @NonNull
  public final FrameLayout musicControlTag;

  private ActivityMusicPlayingBinding(@NonNull View rootView, @Nullable ImageView background,
      @NonNull QDragRelativeLayout dragLayout, @Nullable FrameLayout fragmentContainerInner,
      @Nullable RelativeLayout fragmentContainerInside, @NonNull FrameLayout musicControlTag) {
    this.rootView = rootView;
    this.background = background;
    this.dragLayout = dragLayout;
    this.fragmentContainerInner = fragmentContainerInner;
    this.fragmentContainerInside = fragmentContainerInside;
    this.musicControlTag = musicControlTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching happens through addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    // background and the fragment containers are optional and may be null.
    int id;
    missingId: {
      // Optional lookups leave id untouched, so the exception can only ever name drag_layout or
      // music_control_tag.
      ImageView background = rootView.findViewById(R.id.background);

      id = R.id.drag_layout;
      QDragRelativeLayout dragLayout = rootView.findViewById(id);
      if (dragLayout == null) {
        break missingId;
      }

      FrameLayout fragmentContainerInner = rootView.findViewById(R.id.fragment_container_inner);

      RelativeLayout fragmentContainerInside = rootView.findViewById(R.id.fragment_container_inside);

      id = R.id.music_control_tag;
      FrameLayout musicControlTag = rootView.findViewById(id);
      if (musicControlTag == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any root view type is accepted; if the layout lacks
      // only the background, this still returns with background set to null.
      return new ActivityMusicPlayingBinding(rootView, background, dragLayout, fragmentContainerInner,
          fragmentContainerInside, musicControlTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
