/*
 * Gives typed, final references to the 21 views of the fragment_poster_home layout under a
 * FrameLayout root: four RecyclerViews, four LinearLayouts, ten TextViews, a ProgressBar, a
 * ConvenientBanner and a SmartRefreshLayout. An instance comes from either inflate overload, which
 * routes the inflated root into bind, or from bind on an existing view. bind resolves each id
 * alphabetically and either constructs the binding with every view present or throws naming the
 * first absent id. The fields never change afterwards.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.control.phone.R;

public final class FragmentPosterHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoredPoster;

  @NonNull
  public final TextView favoredPosterCount;

  @NonNull
  public final TextView favoritePoster;

  @NonNull
  public final ProgressBar headProgress;

  @NonNull
  public final ConvenientBanner headerBanner;

  @NonNull
  public final TextView historyCount;

  @NonNull
  public final TextView noData;

  @NonNull
  public final LinearLayout noFavored;

  @NonNull
  public final LinearLayout noRecentAdded;

  @NonNull
  public final LinearLayout noRecentWatched;

  @NonNull
  public final LinearLayout noTotal;

  @NonNull
  public final TextView recentAddPoster;

  @NonNull
  public final RecyclerView recentAddedPoster;

  @NonNull
  public final TextView recentAddedPosterCount;

  @NonNull
  public final TextView recentTitle;

  @NonNull
  public final RecyclerView recentWatchedPoster;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final RecyclerView totalPoster;

  @NonNull
  public final TextView unwatchedPoster;

  private FragmentPosterHomeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoredPoster, @NonNull TextView favoredPosterCount,
      @NonNull TextView favoritePoster, @NonNull ProgressBar headProgress,
      @NonNull ConvenientBanner headerBanner, @NonNull TextView historyCount,
      @NonNull TextView noData, @NonNull LinearLayout noFavored,
      @NonNull LinearLayout noRecentAdded, @NonNull LinearLayout noRecentWatched,
      @NonNull LinearLayout noTotal, @NonNull TextView recentAddPoster,
      @NonNull RecyclerView recentAddedPoster, @NonNull TextView recentAddedPosterCount,
      @NonNull TextView recentTitle, @NonNull RecyclerView recentWatchedPoster,
      @NonNull TextView refresh, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView totalCount, @NonNull RecyclerView totalPoster,
      @NonNull TextView unwatchedPoster) {
    this.rootView = rootView;
    this.favoredPoster = favoredPoster;
    this.favoredPosterCount = favoredPosterCount;
    this.favoritePoster = favoritePoster;
    this.headProgress = headProgress;
    this.headerBanner = headerBanner;
    this.historyCount = historyCount;
    this.noData = noData;
    this.noFavored = noFavored;
    this.noRecentAdded = noRecentAdded;
    this.noRecentWatched = noRecentWatched;
    this.noTotal = noTotal;
    this.recentAddPoster = recentAddPoster;
    this.recentAddedPoster = recentAddedPoster;
    this.recentAddedPosterCount = recentAddedPosterCount;
    this.recentTitle = recentTitle;
    this.recentWatchedPoster = recentWatchedPoster;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.totalCount = totalCount;
    this.totalPoster = totalPoster;
    this.unwatchedPoster = unwatchedPoster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the root itself for bind. Attaching
    // then happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_poster_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // The labeled block lets every failed check share one exit. A break skips the return and lands
    // on the throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.favored_poster;
      RecyclerView favoredPoster = rootView.findViewById(id);
      if (favoredPoster == null) {
        break missingId;
      }

      id = R.id.favored_poster_count;
      TextView favoredPosterCount = rootView.findViewById(id);
      if (favoredPosterCount == null) {
        break missingId;
      }

      id = R.id.favorite_poster;
      TextView favoritePoster = rootView.findViewById(id);
      if (favoritePoster == null) {
        break missingId;
      }

      id = R.id.head_progress;
      ProgressBar headProgress = rootView.findViewById(id);
      if (headProgress == null) {
        break missingId;
      }

      id = R.id.header_banner;
      ConvenientBanner headerBanner = rootView.findViewById(id);
      if (headerBanner == null) {
        break missingId;
      }

      id = R.id.history_count;
      TextView historyCount = rootView.findViewById(id);
      if (historyCount == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_favored;
      LinearLayout noFavored = rootView.findViewById(id);
      if (noFavored == null) {
        break missingId;
      }

      id = R.id.no_recent_added;
      LinearLayout noRecentAdded = rootView.findViewById(id);
      if (noRecentAdded == null) {
        break missingId;
      }

      id = R.id.no_recent_watched;
      LinearLayout noRecentWatched = rootView.findViewById(id);
      if (noRecentWatched == null) {
        break missingId;
      }

      id = R.id.no_total;
      LinearLayout noTotal = rootView.findViewById(id);
      if (noTotal == null) {
        break missingId;
      }

      // recent_add_poster sorts before recent_added_poster, because the underscore comes before
      // the letter e. That is why this TextView is looked up first and would be the one named if
      // both were absent.
      id = R.id.recent_add_poster;
      TextView recentAddPoster = rootView.findViewById(id);
      if (recentAddPoster == null) {
        break missingId;
      }

      id = R.id.recent_added_poster;
      RecyclerView recentAddedPoster = rootView.findViewById(id);
      if (recentAddedPoster == null) {
        break missingId;
      }

      id = R.id.recent_added_poster_count;
      TextView recentAddedPosterCount = rootView.findViewById(id);
      if (recentAddedPosterCount == null) {
        break missingId;
      }

      id = R.id.recent_title;
      TextView recentTitle = rootView.findViewById(id);
      if (recentTitle == null) {
        break missingId;
      }

      id = R.id.recent_watched_poster;
      RecyclerView recentWatchedPoster = rootView.findViewById(id);
      if (recentWatchedPoster == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // SmartRefreshLayout comes from the scwang library. A view of another class under
      // refresh_layout throws ClassCastException at this assignment.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = rootView.findViewById(id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.total_poster;
      RecyclerView totalPoster = rootView.findViewById(id);
      if (totalPoster == null) {
        break missingId;
      }

      id = R.id.unwatched_poster;
      TextView unwatchedPoster = rootView.findViewById(id);
      if (unwatchedPoster == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found. A root of another class
      // fails here with ClassCastException.
      return new FragmentPosterHomeBinding((FrameLayout) rootView, favoredPoster,
          favoredPosterCount, favoritePoster, headProgress, headerBanner, historyCount, noData,
          noFavored, noRecentAdded, noRecentWatched, noTotal, recentAddPoster, recentAddedPoster,
          recentAddedPosterCount, recentTitle, recentWatchedPoster, refresh, refreshLayout,
          totalCount, totalPoster, unwatchedPoster);
    }
    // Converts the failing id to its package:type/entry name. A layout without favored_poster, for
    // example, yields "Missing required view with ID: <package>:id/favored_poster".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
