/*
 * Wraps the user-playlist layout: an empty-state text view, a RecyclerView of playlists, a
 * progress bar, a SmartRefreshLayout and an included title bar. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind resolves each view by id,
 * wraps the included title bar in its own binding, and only then calls the private constructor.
 * Callers therefore either get a binding whose fields are all non-null, or a NullPointerException
 * naming the first absent view.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NeteaseFragmentUserPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final RecyclerView playlistList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the title bar's nested binding, not the included view itself. The bar's root view is
   * reached through titleLayout.getRoot().
   */
  @NonNull
  public final NeteaseIncludeTitleLayoutBinding titleLayout;

  private NeteaseFragmentUserPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noResult, @NonNull RecyclerView playlistList,
      @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NeteaseIncludeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.playlistList = playlistList;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind, now typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static NeteaseFragmentUserPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseFragmentUserPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually afterwards lets both choices share
    // one return path through bind. The manual add needs parent to be non-null.
    View root = inflater.inflate(R.layout.netease_fragment_user_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentUserPlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, on a break, it still holds the id that was
      // not found.
      id = R.id.noResult;
      TextView noResult = rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.playlistList;
      RecyclerView playlistList = rootView.findViewById(id);
      if (playlistList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // This call runs a second set of lookups over the included layout's children. A failure
      // there throws from inside the nested bind, with the child's id in the message.
      NeteaseIncludeTitleLayoutBinding binding_titleLayout = NeteaseIncludeTitleLayoutBinding.bind(titleLayout);

      // By this point all five lookups have succeeded. The cast to RelativeLayout throws
      // ClassCastException if the layout's root is some other view type.
      return new NeteaseFragmentUserPlaylistBinding((RelativeLayout) rootView, noResult,
          playlistList, progressBar, refreshLayout, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Given ids for noResult, playlistList and progressBar, but no view with R.id.refreshLayout,
    // the break leaves id equal to R.id.refreshLayout, and this message carries its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
