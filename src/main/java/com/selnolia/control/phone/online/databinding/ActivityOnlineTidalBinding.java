/*
 * Binds activity_online_tidal, a LinearLayout holding filter and sort controls, a pull-to-refresh
 * SmartRefreshLayout around a MyEventRecyclerView list, and an error panel with a refresh button.
 * The static inflate methods inflate the layout and pass the root to bind. bind resolves twelve
 * views by id in a fixed order and builds the binding only when all of them are found. An absent
 * view ends the lookups and raises a NullPointerException naming it, so a returned binding has
 * every field set.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.rp.view.MyEventRecyclerView;

public final class ActivityOnlineTidalBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to LinearLayout, so a different top
   * element throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final RelativeLayout filter;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final Button refresh;

  /**
   * Holds the project's own MyEventRecyclerView type; the layout must declare that class or a
   * subclass at rv_list for the cast in bind to pass.
   */
  @NonNull
  public final MyEventRecyclerView rvList;

  @NonNull
  public final RelativeLayout sort;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final TextView sortTitle;

  /**
   * Cast in bind to SmartRefreshLayout; any other widget class at srl_refresh fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private ActivityOnlineTidalBinding(@NonNull LinearLayout rootView, @NonNull TextView error,
      @NonNull ImageView errorIcon, @NonNull RelativeLayout filter, @NonNull ImageView filterImage,
      @NonNull TextView filterTitle, @NonNull LinearLayout noData, @NonNull Button refresh,
      @NonNull MyEventRecyclerView rvList, @NonNull RelativeLayout sort,
      @NonNull ImageView sortImage, @NonNull TextView sortTitle,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.error = error;
    this.errorIcon = errorIcon;
    this.filter = filter;
    this.filterImage = filterImage;
    this.filterTitle = filterTitle;
    this.noData = noData;
    this.refresh = refresh;
    this.rvList = rvList;
    this.sort = sort;
    this.sortImage = sortImage;
    this.sortTitle = sortTitle;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineTidalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by delegating to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineTidalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself; attachment, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_online_tidal, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineTidalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run in the order listed, so with both filter and sort missing only filter is named,
    // because its break comes first.
    missingId: {
      id = R.id.error;
      TextView error = (TextView) rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = (ImageView) rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.filter;
      RelativeLayout filter = (RelativeLayout) rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_image;
      ImageView filterImage = (ImageView) rootView.findViewById(id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = (TextView) rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = (LinearLayout) rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = (Button) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The cast applies to whatever view is found; a view of another class at rv_list throws
      // ClassCastException before the null check is reached.
      MyEventRecyclerView rvList = (MyEventRecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sort;
      RelativeLayout sort = (RelativeLayout) rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sort_image;
      ImageView sortImage = (ImageView) rootView.findViewById(id);
      if (sortImage == null) {
        break missingId;
      }

      id = R.id.sort_title;
      TextView sortTitle = (TextView) rootView.findViewById(id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null.
      return new ActivityOnlineTidalBinding((LinearLayout) rootView, error, errorIcon, filter,
          filterImage, filterTitle, noData, refresh, rvList, sort, sortImage, sortTitle,
          srlRefresh);
    }
    // Builds the message from the resource name of the last id tried; for example, the one for
    // no_data if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
