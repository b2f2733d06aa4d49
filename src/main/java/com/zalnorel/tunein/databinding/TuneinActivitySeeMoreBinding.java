/*
 * Holds typed references to the views of the tunein_activity_see_more layout. That layout has a
 * ConstraintLayout root with a list, an empty-result text, a playback area, a progress bar, a
 * pull-to-refresh container and an included title bar. Both inflate overloads inflate the layout
 * and pass its root to bind. bind can also be called on an existing view. It fills every field
 * once, so each public field is non-null and is never reassigned.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TuneinActivitySeeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is a nested binding for the included title layout, not a view; the title's child views
   * are reached through it.
   */
  @NonNull
  public final TuneinIncludeTitleLayoutBinding titleLayout;

  private TuneinActivitySeeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView noResult,
      @NonNull RelativeLayout playbackLayout, @NonNull ProgressBar progressBar,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TuneinIncludeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.list = list;
    this.noResult = noResult;
    this.playbackLayout = playbackLayout;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinActivitySeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinActivitySeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The inflater is always told not to attach, and
    // attaching is done by addView below, so bind receives the same root either way. With
    // attachToParent true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.tunein_activity_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinActivitySeeMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The view must be the SmartRefreshLayout class from the com.scwang.smartrefresh.layout
      // package. Another class under this id throws a ClassCastException instead of the
      // missing-view error.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      TuneinIncludeTitleLayoutBinding binding_titleLayout = TuneinIncludeTitleLayoutBinding.bind(titleLayout);

      return new TuneinActivitySeeMoreBinding((ConstraintLayout) rootView, list, noResult,
          playbackLayout, progressBar, refreshLayout, binding_titleLayout);
    }
    // This is reached only through a break, so id holds the first absent id in lookup order. For
    // example, if list exists but noResult does not, the message names noResult and the later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
