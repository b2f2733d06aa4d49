/*
 * Binds the include_smart_list layout, a SmartRefreshLayout root holding a RecyclerView, head and
 * foot ProgressBars, and refresh and load-more TextViews. bind resolves the five children by id
 * and throws, naming the first absent one, then reuses the root as refreshLayout. The inflate
 * methods create the root and send it through bind, so either path yields a binding with every
 * field non-null.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.control.phone.R;

public final class IncludeSmartListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ProgressBar footProgress;

  @NonNull
  public final ProgressBar headProgress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final TextView refresh;

  /**
   * Points at the root itself; there is no separate child lookup for it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private IncludeSmartListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ProgressBar footProgress, @NonNull ProgressBar headProgress,
      @NonNull RecyclerView list, @NonNull TextView loadMore, @NonNull TextView refresh,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.footProgress = footProgress;
    this.headProgress = headProgress;
    this.list = list;
    this.loadMore = loadMore;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSmartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSmartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attaching is done by addView, which throws
    // NullPointerException for a null parent when the flag is true.
    View root = inflater.inflate(R.layout.include_smart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSmartListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that is reported.
    int id;
    // Checks run foot_progress, head_progress, list, load_more, refresh; any null result breaks
    // out before the root cast and the constructor.
    missingId: {
      id = R.id.foot_progress;
      ProgressBar footProgress = rootView.findViewById(id);
      if (footProgress == null) {
        break missingId;
      }

      id = R.id.head_progress;
      ProgressBar headProgress = rootView.findViewById(id);
      if (headProgress == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.load_more;
      TextView loadMore = rootView.findViewById(id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // Cast only after all five children are found, so a wrong root type surfaces here as
      // ClassCastException rather than as a missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new IncludeSmartListBinding((SmartRefreshLayout) rootView, footProgress, headProgress,
          list, loadMore, refresh, refreshLayout);
    }
    // If foot_progress and head_progress exist but list does not, the message names list and the
    // last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
