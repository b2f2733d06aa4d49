/*
 * Gives typed references to a screen layout with a RecyclerView inside a SmartRefreshLayout, a
 * TextView, a ProgressBar, a RelativeLayout and an included title bar. Both inflate overloads
 * funnel into bind, which looks each id up in a fixed order and throws a NullPointerException
 * naming the first one that is absent. The include is wrapped by
 * NeteaseIncludeTitleLayoutBinding.bind, so titleLayout is a nested binding, and getRoot returns
 * the top RelativeLayout.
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

public final class NeteaseActivityUserPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final RecyclerView playlistList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the nested binding built from the view under R.id.titleLayout, not the view itself; its
   * getRoot yields that view.
   */
  @NonNull
  public final NeteaseIncludeTitleLayoutBinding titleLayout;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private NeteaseActivityUserPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noResult, @NonNull RelativeLayout playbackLayout,
      @NonNull RecyclerView playlistList, @NonNull ProgressBar progressBar,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NeteaseIncludeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.playbackLayout = playbackLayout;
    this.playlistList = playlistList;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseActivityUserPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params from a container and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityUserPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when a parent is supplied, then adds the root itself if
    // asked; this keeps the inflated root, not the parent, as the input to bind.
    View root = inflater.inflate(R.layout.netease_activity_user_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere; findViewById searches the root and its
   * descendants for each id.
   */
  @NonNull
  public static NeteaseActivityUserPlaylistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Checking starts with noResult, so when several views are missing the message names
      // whichever comes first in this order, for example noResult before playlistList.
      id = R.id.noResult;
      TextView noResult = (TextView) rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = (RelativeLayout) rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.playlistList;
      RecyclerView playlistList = (RecyclerView) rootView.findViewById(id);
      if (playlistList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Kept as a plain View because only its presence is checked here; its children are resolved
      // by the nested binding.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only once the include is known to exist, so a missing include is reported under
      // titleLayout by this method.
      NeteaseIncludeTitleLayoutBinding binding_titleLayout = NeteaseIncludeTitleLayoutBinding.bind(titleLayout);

      // The root cast throws ClassCastException for a top view that is not a RelativeLayout, after
      // all ids have been found.
      return new NeteaseActivityUserPlaylistBinding((RelativeLayout) rootView, noResult,
          playbackLayout, playlistList, progressBar, refreshLayout, binding_titleLayout);
    }
    // Turns the int id left by the break into its package:id/entry name, so the exception message
    // can be read without looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
