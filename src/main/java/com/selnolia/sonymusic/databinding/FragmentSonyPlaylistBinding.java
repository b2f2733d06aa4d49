/*
 * Gives typed access to the views of the fragment_sony_playlist layout: a filter row, a progress
 * bar, a pull-to-refresh container and two RecyclerViews. inflate inflates the layout detached,
 * attaches it only on request, and passes the root to bind. bind resolves all six children by id
 * and throws, naming the first one that is absent. Every field is final, so the binding is a fixed
 * view of one inflated tree.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.sonymusic.R;

public final class FragmentSonyPlaylistBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, matching the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RelativeLayout llFilter;

  @NonNull
  public final ProgressBar pbLoad;

  /**
   * Typed as SmartRefreshLayout, so the view under refresh_layout must be that class or a
   * subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlCategory;

  @NonNull
  public final RecyclerView rlPlaylist;

  private FragmentSonyPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFilter, @NonNull RelativeLayout llFilter, @NonNull ProgressBar pbLoad,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlCategory,
      @NonNull RecyclerView rlPlaylist) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.pbLoad = pbLoad;
    this.refreshLayout = refreshLayout;
    this.rlCategory = rlCategory;
    this.rlPlaylist = rlPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonyPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonyPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached separately, so bind receives the layout
    // root either way; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sony_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonyPlaylistBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it naming the view that was absent; only the
    // first missing one in this order is reported.
    int id;
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      RelativeLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_category;
      RecyclerView rlCategory = rootView.findViewById(id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rl_playlist;
      RecyclerView rlPlaylist = rootView.findViewById(id);
      if (rlPlaylist == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSonyPlaylistBinding((ConstraintLayout) rootView, ivFilter, llFilter,
          pbLoad, refreshLayout, rlCategory, rlPlaylist);
    }
    // Converts the id into its resource name, e.g. one ending in id/pb_load if the progress bar is
    // missing, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
