/*
 * Exposes the twelve required children of the fragment_tidal_genres layout under a LinearLayout
 * root. Among them are a Button, a SmartRefreshLayout and a MyEventRecyclerView, alongside several
 * TextViews, ImageViews and RelativeLayouts. Instances come only from inflate or bind. inflate
 * builds the tree, optionally adds it to a parent, and hands the root to bind. bind resolves each
 * id in a fixed order and throws NullPointerException naming the first absent one, so every field
 * of a returned instance is non-null.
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

public final class FragmentTidalGenresBinding implements ViewBinding {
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

  /**
   * Typed as Button, so the view under refresh must be a Button or a subclass. Because
   * findViewById is generic, a different type fails with ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final Button refresh;

  /**
   * The layout must declare MyEventRecyclerView, or a subclass, under rv_list. A plain
   * RecyclerView there would fail the cast during bind.
   */
  @NonNull
  public final MyEventRecyclerView rvList;

  @NonNull
  public final RelativeLayout sort;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final TextView sortTitle;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentTidalGenresBinding(@NonNull LinearLayout rootView, @NonNull TextView error,
      @NonNull ImageView errorIcon, @NonNull RelativeLayout filter,
      @NonNull ImageView filterImage, @NonNull TextView filterTitle,
      @NonNull LinearLayout noData, @NonNull Button refresh, @NonNull MyEventRecyclerView rvList,
      @NonNull RelativeLayout sort, @NonNull ImageView sortImage, @NonNull TextView sortTitle,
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
  public static FragmentTidalGenresBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTidalGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects. A
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tidal_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTidalGenresBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id on the failing view. For example, if
    // filter_image is absent, the lookups for error, error_icon and filter succeed first. The
    // break then happens with id still holding filter_image, and the message names it.
    missingId: {
      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.filter;
      RelativeLayout filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_image;
      ImageView filterImage = rootView.findViewById(id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyEventRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sort;
      RelativeLayout sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sort_image;
      ImageView sortImage = rootView.findViewById(id);
      if (sortImage == null) {
        break missingId;
      }

      id = R.id.sort_title;
      TextView sortTitle = rootView.findViewById(id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout.
      return new FragmentTidalGenresBinding((LinearLayout) rootView, error, errorIcon, filter,
          filterImage, filterTitle, noData, refresh, rvList, sort, sortImage, sortTitle,
          srlRefresh);
    }
    // Reached only after a break. The message carries the full resource name of the id that
    // failed, taken from the view's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
