/*
 * Binds the netease_fragment_podcast_recommend layout, holding its RelativeLayout root together
 * with a TextView, a RecyclerView and a SmartRefreshLayout found by id. inflate builds the view
 * tree and passes its root to bind. bind checks the three ids in order and either builds the
 * instance or throws naming the first absent one.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NeteaseFragmentPodcastRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final RecyclerView podcastList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private NeteaseFragmentPodcastRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noResult, @NonNull RecyclerView podcastList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.podcastList = podcastList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseFragmentPodcastRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseFragmentPodcastRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netease_fragment_podcast_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentPodcastRecommendBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    // Checks run noResult, then podcastList, then refreshLayout. If podcastList is absent,
    // refreshLayout is never looked up and the message names podcastList.
    missingId: {
      id = R.id.noResult;
      TextView noResult = (TextView) rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.podcastList;
      RecyclerView podcastList = (RecyclerView) rootView.findViewById(id);
      if (podcastList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView must be the layout's RelativeLayout root; any other root type fails this cast
      // with ClassCastException.
      return new NeteaseFragmentPodcastRecommendBinding((RelativeLayout) rootView, noResult,
          podcastList, refreshLayout);
    }
    // Only a failing lookup's id arrives here, because every failing check breaks before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
