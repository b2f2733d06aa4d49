/*
 * Gives typed references to a screen layout with a RecyclerView inside a SmartRefreshLayout, a
 * TextView, a ProgressBar, a RelativeLayout and an included title bar. Whether the caller inflates
 * through an inflate overload or passes an existing tree, bind resolves the ids in a fixed order
 * and throws a NullPointerException naming the first missing one. The included title bar is turned
 * into a NeteaseIncludeTitleLayoutBinding, so callers reach its children through the nested
 * binding rather than through a raw view.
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

public final class NeteaseActivityUserPodcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final RecyclerView podcastList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding over the view found under R.id.titleLayout; its getRoot gives that included
   * view.
   */
  @NonNull
  public final NeteaseIncludeTitleLayoutBinding titleLayout;

  /**
   * Only bind calls this, and only after every required view has been found.
   */
  private NeteaseActivityUserPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noResult, @NonNull RelativeLayout playbackLayout,
      @NonNull RecyclerView podcastList, @NonNull ProgressBar progressBar,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NeteaseIncludeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.playbackLayout = playbackLayout;
    this.podcastList = podcastList;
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
  public static NeteaseActivityUserPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is left unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityUserPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the code below, so bind works on the inflated root; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.netease_activity_user_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a tree whose top view is a RelativeLayout; the views themselves may sit at any depth
   * under it, because findViewById searches all descendants.
   */
  @NonNull
  public static NeteaseActivityUserPodcastBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The checks run from noResult to titleLayout, so with both podcastList and progressBar
      // absent the message names podcastList.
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

      id = R.id.podcastList;
      RecyclerView podcastList = (RecyclerView) rootView.findViewById(id);
      if (podcastList == null) {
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
      // Fetched as a plain View because only its presence is tested here; its children are
      // resolved by the nested binding.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Happens after the null check, so a missing include is reported under titleLayout rather
      // than inside the nested bind.
      NeteaseIncludeTitleLayoutBinding binding_titleLayout = NeteaseIncludeTitleLayoutBinding.bind(titleLayout);

      // The root cast throws ClassCastException if the top view is not a RelativeLayout; it comes
      // after all lookups have succeeded.
      return new NeteaseActivityUserPodcastBinding((RelativeLayout) rootView, noResult,
          playbackLayout, podcastList, progressBar, refreshLayout, binding_titleLayout);
    }
    // Looks up the package:id/entry name of the id that failed, so the message names the missing
    // view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
