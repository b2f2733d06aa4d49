package com.selnolia.control.old.phone.databinding;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnolia.control.old.phone.R;

import org.garrotec.widget.old.SnapRecyclerView;

/**
 * A view binding for the {@code old_app_activity_online_tidal.xml} layout resource. This is a
 * generated view binding class used to bind views defined in a specific layout resource with their
 * IDs.
 *
 * @see ViewBinding
 */
public final class OldAppActivityOnlineTidalBinding implements ViewBinding {
  /**
   * The root view of the {@code old_app_activity_online_tidal.xml} layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with ID {@code error}.
   */
  @NonNull
  public final TextView error;

  /**
   * A view with ID {@code error_icon}.
   */
  @NonNull
  public final ImageView errorIcon;

  /**
   * A view with ID {@code filter}.
   */
  @NonNull
  public final RelativeLayout filter;

  /**
   * A view with ID {@code filter_image}.
   */
  @NonNull
  public final ImageView filterImage;

  /**
   * A view with ID {@code filter_title}.
   */
  @NonNull
  public final TextView filterTitle;

  /**
   * A view with ID {@code no_data}.
   */
  @NonNull
  public final LinearLayout noData;

  /**
   * A view with ID {@code refresh}.
   */
  @NonNull
  public final Button refresh;

  /**
   * A view with ID {@code rv_list}.
   */
  @NonNull
  public final SnapRecyclerView rvList;

  /**
   * A view with ID {@code sort}.
   */
  @NonNull
  public final RelativeLayout sort;

  /**
   * A view with ID {@code sort_image}.
   */
  @NonNull
  public final ImageView sortImage;

  /**
   * A view with ID {@code sort_title}.
   */
  @NonNull
  public final TextView sortTitle;

  /**
   * A view with ID {@code srl_refresh}.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Private, so bind is the only caller. Every view it passes has already been checked for null.
   */
  private OldAppActivityOnlineTidalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView error, @NonNull ImageView errorIcon, @NonNull RelativeLayout filter,
      @NonNull ImageView filterImage, @NonNull TextView filterTitle,
      @NonNull LinearLayout noData, @NonNull Button refresh, @NonNull SnapRecyclerView rvList,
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
    // Returns the same view that bind was given.
    return rootView;
  }

  @NonNull
  public static OldAppActivityOnlineTidalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's XML layout params are not applied and the
    // result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityOnlineTidalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is always done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.old_app_activity_online_tidal, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated hierarchy. The twelve lookups run in field order, and the first
   * missing ID stops the search, so with error and sort both absent only error is reported.
   */
  @NonNull
  public static OldAppActivityOnlineTidalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so its ID can be reported.
    int id;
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
      SnapRecyclerView rvList = rootView.findViewById(id);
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

      // Throws ClassCastException if the root is not a LinearLayout. This is checked only once
      // every lookup has succeeded.
      return new OldAppActivityOnlineTidalBinding((LinearLayout) rootView, error, errorIcon, filter,
          filterImage, filterTitle, noData, refresh, rvList, sort, sortImage, sortTitle,
          srlRefresh);
    }
    // id still holds the failed lookup's ID, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
