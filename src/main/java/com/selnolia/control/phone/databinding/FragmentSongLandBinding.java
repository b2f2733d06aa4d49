/*
 * Binds the fragment_song_land layout: one image plus two included layouts, each wrapped in its
 * own binding. inflate builds the tree and calls bind, which checks the three ids in order and
 * builds the binding only when all are present. Unlike the optional fields in FragmentSongBinding,
 * every field here is required and non-null.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentSongLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyReminds;

  /**
   * Wraps the view under R.id.song_progress; its child views are reached through this binding.
   */
  @NonNull
  public final IncludeProgressBinding songProgress;

  /**
   * Wraps the view under R.id.top_title in an IncludeLandTitleBinding.
   */
  @NonNull
  public final IncludeLandTitleBinding topTitle;

  private FragmentSongLandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyReminds, @NonNull IncludeProgressBinding songProgress,
      @NonNull IncludeLandTitleBinding topTitle) {
    this.rootView = rootView;
    this.emptyReminds = emptyReminds;
    this.songProgress = songProgress;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding root; the manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_song_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongLandBinding bind(@NonNull View rootView) {
    // Looks up each view; the first missing required one is reported by its id.
    int id;
    missingId: {
      id = R.id.empty_reminds;
      ImageView emptyReminds = rootView.findViewById(id);
      if (emptyReminds == null) {
        break missingId;
      }

      id = R.id.song_progress;
      View songProgress = rootView.findViewById(id);
      if (songProgress == null) {
        break missingId;
      }
      // Made only after songProgress is known to be non-null; the binding, not the view, goes into
      // the field.
      IncludeProgressBinding binding_songProgress = IncludeProgressBinding.bind(songProgress);

      id = R.id.top_title;
      View topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }
      // Same pattern for the title include: look up, null check, then wrap.
      IncludeLandTitleBinding binding_topTitle = IncludeLandTitleBinding.bind(topTitle);

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentSongLandBinding((LinearLayout) rootView, emptyReminds,
          binding_songProgress, binding_topTitle);
    }
    // id holds the failed lookup. For example, with the image and progress present but no
    // top_title, the message names R.id.top_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
