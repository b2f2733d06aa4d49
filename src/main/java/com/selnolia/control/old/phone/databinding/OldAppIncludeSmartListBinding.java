/*
 * Wraps the layout R.layout.old_app_include_smart_list, whose root is a SmartRefreshLayout from
 * the SmartRefresh library. bind finds two progress bars, a RecyclerView and two text views under
 * it, checked in the order foot_progress, head_progress, list, load_more, refresh. The first
 * missing one stops binding with a NullPointerException naming it. The refreshLayout field is the
 * root itself, so it and getRoot return the same object.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnolia.control.old.phone.R;

public final class OldAppIncludeSmartListBinding implements ViewBinding {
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

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private OldAppIncludeSmartListBinding(@NonNull SmartRefreshLayout rootView,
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
  public static OldAppIncludeSmartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppIncludeSmartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // happens by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.old_app_include_smart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppIncludeSmartListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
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

      // refreshLayout needs no lookup or id check because it is the root cast again; this step can
      // fail only with ClassCastException, never with the missing-view message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new OldAppIncludeSmartListBinding((SmartRefreshLayout) rootView, footProgress,
          headProgress, list, loadMore, refresh, refreshLayout);
    }
    // getResourceName turns the id into its full name for the message. If list is missing, the
    // message names list even when load_more and refresh are also absent, since list is checked
    // before them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
