/*
 * Wraps the view tree of R.layout.old_app_fragment_poster_home in an object that holds a public
 * final reference to each required child view, so callers need no lookups of their own. Both
 * inflate overloads build the tree from that layout and pass it to bind. bind finds each view by
 * ID in a fixed order, then either constructs the binding or throws with the first ID it could not
 * find. The SmartRefreshLayout root is kept as rootView and is also exposed as refreshLayout, the
 * same object taken by a cast rather than a lookup.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnolia.control.old.phone.R;

public final class OldAppFragmentPosterHomeBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind fills it by casting the view it was given to
   * SmartRefreshLayout, so a layout whose top element is another class fails with
   * ClassCastException.
   */
  private final SmartRefreshLayout rootView;

  public final RecyclerView favoredPoster;

  public final TextView favoredPosterCount;

  public final TextView favoritePoster;

  public final ProgressBar headProgress;

  public final ConvenientBanner headerBanner;

  public final TextView historyCount;

  public final TextView noData;

  public final LinearLayout noFavored;

  public final LinearLayout noRecentAdded;

  public final LinearLayout noRecentWatched;

  public final LinearLayout noTotal;

  public final TextView recentAddPoster;

  public final RecyclerView recentAddedPoster;

  public final TextView recentAddedPosterCount;

  public final TextView recentTitle;

  public final RecyclerView recentWatchedPoster;

  public final TextView refresh;

  /**
   * This is the same object as rootView. bind assigns the cast root here instead of searching by
   * ID, so this field can never cause the missing-view error.
   */
  public final SmartRefreshLayout refreshLayout;

  public final SearchView searchView;

  public final TextView totalCount;

  public final RecyclerView totalPoster;

  public final TextView unwatchedPoster;

  /**
   * bind is the only caller of this private constructor. bind passes only lookups it has checked
   * against null, plus the root itself, so every field of a constructed binding is non-null.
   */
  private OldAppFragmentPosterHomeBinding(SmartRefreshLayout rootView,
      RecyclerView favoredPoster, TextView favoredPosterCount, TextView favoritePoster,
      ProgressBar headProgress, ConvenientBanner headerBanner, TextView historyCount,
      TextView noData, LinearLayout noFavored, LinearLayout noRecentAdded,
      LinearLayout noRecentWatched, LinearLayout noTotal, TextView recentAddPoster,
      RecyclerView recentAddedPoster, TextView recentAddedPosterCount, TextView recentTitle,
      RecyclerView recentWatchedPoster, TextView refresh, SmartRefreshLayout refreshLayout,
      SearchView searchView, TextView totalCount, RecyclerView totalPoster,
      TextView unwatchedPoster) {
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
    this.searchView = searchView;
    this.totalCount = totalCount;
    this.totalPoster = totalPoster;
    this.unwatchedPoster = unwatchedPoster;
  }

  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached. The caller must add getRoot() to a parent itself.
   */
  public static OldAppFragmentPosterHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand when asked. A non-null
   * parent still supplies layout parameters even when the root is not attached to it.
   */
  public static OldAppFragmentPosterHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_fragment_poster_home, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OldAppFragmentPosterHomeBinding bind(View rootView) {
    // Declared outside the labelled block so it is still in scope on the error path. It is reset
    // before every lookup, so after a break it holds exactly the missing ID.
    int id;
    // The labelled block works as a forward jump: any failed lookup breaks to the error path
    // below, and only a pass where every lookup succeeds reaches the return. The order is fixed,
    // so only the first missing view is reported. If both no_data and total_count were absent, the
    // message would name no_data.
    missingId: {
      id = R.id.favored_poster;
      // The cast runs before the null check, so a view with this ID that is not a RecyclerView
      // throws ClassCastException rather than the missing-view message.
      RecyclerView favoredPoster = (RecyclerView) rootView.findViewById(id);
      if (favoredPoster == null) {
        break missingId;
      }

      id = R.id.favored_poster_count;
      TextView favoredPosterCount = (TextView) rootView.findViewById(id);
      if (favoredPosterCount == null) {
        break missingId;
      }

      id = R.id.favorite_poster;
      TextView favoritePoster = (TextView) rootView.findViewById(id);
      if (favoritePoster == null) {
        break missingId;
      }

      id = R.id.head_progress;
      ProgressBar headProgress = (ProgressBar) rootView.findViewById(id);
      if (headProgress == null) {
        break missingId;
      }

      id = R.id.header_banner;
      ConvenientBanner headerBanner = (ConvenientBanner) rootView.findViewById(id);
      if (headerBanner == null) {
        break missingId;
      }

      id = R.id.history_count;
      TextView historyCount = (TextView) rootView.findViewById(id);
      if (historyCount == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = (TextView) rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_favored;
      LinearLayout noFavored = (LinearLayout) rootView.findViewById(id);
      if (noFavored == null) {
        break missingId;
      }

      id = R.id.no_recent_added;
      LinearLayout noRecentAdded = (LinearLayout) rootView.findViewById(id);
      if (noRecentAdded == null) {
        break missingId;
      }

      id = R.id.no_recent_watched;
      LinearLayout noRecentWatched = (LinearLayout) rootView.findViewById(id);
      if (noRecentWatched == null) {
        break missingId;
      }

      id = R.id.no_total;
      LinearLayout noTotal = (LinearLayout) rootView.findViewById(id);
      if (noTotal == null) {
        break missingId;
      }

      id = R.id.recent_add_poster;
      TextView recentAddPoster = (TextView) rootView.findViewById(id);
      if (recentAddPoster == null) {
        break missingId;
      }

      id = R.id.recent_added_poster;
      RecyclerView recentAddedPoster = (RecyclerView) rootView.findViewById(id);
      if (recentAddedPoster == null) {
        break missingId;
      }

      id = R.id.recent_added_poster_count;
      TextView recentAddedPosterCount = (TextView) rootView.findViewById(id);
      if (recentAddedPosterCount == null) {
        break missingId;
      }

      id = R.id.recent_title;
      TextView recentTitle = (TextView) rootView.findViewById(id);
      if (recentTitle == null) {
        break missingId;
      }

      id = R.id.recent_watched_poster;
      RecyclerView recentWatchedPoster = (RecyclerView) rootView.findViewById(id);
      if (recentWatchedPoster == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = (TextView) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // No lookup happens here because the root is reused. This cast is where a root of the wrong
      // class first fails: after the lookups above succeed, and before search_view and the rest
      // are searched.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.search_view;
      SearchView searchView = (SearchView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = (TextView) rootView.findViewById(id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.total_poster;
      RecyclerView totalPoster = (RecyclerView) rootView.findViewById(id);
      if (totalPoster == null) {
        break missingId;
      }

      id = R.id.unwatched_poster;
      TextView unwatchedPoster = (TextView) rootView.findViewById(id);
      if (unwatchedPoster == null) {
        break missingId;
      }

      return new OldAppFragmentPosterHomeBinding((SmartRefreshLayout) rootView, favoredPoster,
          favoredPosterCount, favoritePoster, headProgress, headerBanner, historyCount, noData,
          noFavored, noRecentAdded, noRecentWatched, noTotal, recentAddPoster, recentAddedPoster,
          recentAddedPosterCount, recentTitle, recentWatchedPoster, refresh, refreshLayout,
          searchView, totalCount, totalPoster, unwatchedPoster);
    }
    // Reached only through a break. getResourceName turns the numeric ID back into its
    // package:type/entry name, such as the package followed by :id/no_data, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object. The
    // exception also propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
