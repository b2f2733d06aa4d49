/*
 * Binds the fragment_song layout, where only the empty-reminds image and the included progress
 * layout are required. filter, songSort, titleLayout and titleTextLand are looked up but not
 * checked, so the binding holds null for any of them the inflated layout lacks. Callers must
 * null-check those four fields before use.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyReminds;

  /**
   * Null when the bound layout has no R.id.filter view; bind does not fail for it.
   */
  @Nullable
  public final ImageView filter;

  @NonNull
  public final IncludeProgressBinding songProgress;

  @Nullable
  public final ImageView songSort;

  @Nullable
  public final RelativeLayout titleLayout;

  /**
   * Null when the bound layout has no R.id.title_text_land view.
   */
  @Nullable
  public final TextView titleTextLand;

  private FragmentSongBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyReminds,
      @Nullable ImageView filter, @NonNull IncludeProgressBinding songProgress,
      @Nullable ImageView songSort, @Nullable RelativeLayout titleLayout,
      @Nullable TextView titleTextLand) {
    this.rootView = rootView;
    this.emptyReminds = emptyReminds;
    this.filter = filter;
    this.songProgress = songProgress;
    this.songSort = songSort;
    this.titleLayout = titleLayout;
    this.titleTextLand = titleTextLand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent together with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongBinding bind(@NonNull View rootView) {
    // Looks up each view; the first missing required one is reported by its id.
    int id;
    missingId: {
      id = R.id.empty_reminds;
      ImageView emptyReminds = rootView.findViewById(id);
      if (emptyReminds == null) {
        break missingId;
      }

      id = R.id.filter;
      // No null check: a missing filter view is stored as null and binding goes on.
      ImageView filter = rootView.findViewById(id);

      id = R.id.song_progress;
      View songProgress = rootView.findViewById(id);
      if (songProgress == null) {
        break missingId;
      }
      // The field keeps this IncludeProgressBinding, not the raw view found under
      // R.id.song_progress.
      IncludeProgressBinding binding_songProgress = IncludeProgressBinding.bind(songProgress);

      id = R.id.song_sort;
      // The three remaining lookups are optional, so no break can happen after song_progress.
      ImageView songSort = rootView.findViewById(id);

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);

      id = R.id.title_text_land;
      TextView titleTextLand = rootView.findViewById(id);

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentSongBinding((LinearLayout) rootView, emptyReminds, filter,
          binding_songProgress, songSort, titleLayout, titleTextLand);
    }
    // Only empty_reminds and song_progress can end up here, since they are the only lookups
    // followed by a break. A layout lacking both reports empty_reminds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
