/*
 * Wraps the user-podcast layout: an empty-state text view, a RecyclerView of podcasts, a progress
 * bar, a SmartRefreshLayout and an included title bar. inflate builds the tree from the layout
 * resource and defers to bind. bind resolves the views one by one, builds a nested binding for the
 * title bar, and calls the private constructor only when every lookup has succeeded. Instances
 * cannot be made any other way, and their fields are final, so each one stays tied to the tree it
 * was bound from.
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

public final class NeteaseFragmentUserPodcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final RecyclerView podcastList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A binding over the included title bar. Reaching its children goes through this object, such as
   * titleLayout.parentTitle.
   */
  @NonNull
  public final NeteaseIncludeTitleLayoutBinding titleLayout;

  private NeteaseFragmentUserPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noResult, @NonNull RecyclerView podcastList,
      @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NeteaseIncludeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.noResult = noResult;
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
  public static NeteaseFragmentUserPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseFragmentUserPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. attachToParent is handled separately
    // below, and passing true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.netease_fragment_user_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentUserPodcastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups happen in the same order as the constructor's parameters. Each lookup sets id
      // first, so a null result exits the block with that id still in place.
      id = R.id.noResult;
      TextView noResult = rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.podcastList;
      RecyclerView podcastList = rootView.findViewById(id);
      if (podcastList == null) {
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
      // A missing child of the title bar makes this nested bind throw with the child's id. A
      // missing title bar itself is caught by the null check above, which names R.id.titleLayout.
      NeteaseIncludeTitleLayoutBinding binding_titleLayout = NeteaseIncludeTitleLayoutBinding.bind(titleLayout);

      // Reached only with all five references non-null. The cast requires the layout's root
      // element to be a RelativeLayout.
      return new NeteaseFragmentUserPodcastBinding((RelativeLayout) rootView, noResult, podcastList,
          progressBar, refreshLayout, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name. For example, a missing
    // R.id.podcastList is reported by its package:type/entry name instead of its numeric value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
