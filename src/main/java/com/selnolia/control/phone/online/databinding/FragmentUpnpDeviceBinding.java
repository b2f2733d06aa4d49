/*
 * Binds the fragment_upnp_device layout, whose seven required children include an EditText, a
 * ConstraintLayout, a SnapRecyclerView and a view stored only as View. Unlike the other bindings
 * in this package, the root is kept as a plain View. bind therefore accepts a layout with any root
 * type and needs no cast. As elsewhere, bind checks ids in order and throws, naming the first one
 * not found.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

import org.garrotec.widget.old.SnapRecyclerView;

public final class FragmentUpnpDeviceBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class, so getRoot gives callers no container-specific methods
   * without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout noData;

  /**
   * Only View is required here, so any widget type under the refresh id is accepted.
   */
  @NonNull
  public final View refresh;

  @NonNull
  public final SnapRecyclerView rvList;

  @NonNull
  public final ConstraintLayout searchLayout;

  private FragmentUpnpDeviceBinding(@NonNull View rootView, @NonNull EditText editSearch,
      @NonNull TextView error, @NonNull ImageView errorIcon, @NonNull LinearLayout noData,
      @NonNull View refresh, @NonNull SnapRecyclerView rvList,
      @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.error = error;
    this.errorIcon = errorIcon;
    this.noData = noData;
    this.refresh = refresh;
    this.rvList = rvList;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpnpDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpnpDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_upnp_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpnpDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. The order runs
    // from edit_search to search_layout, and only the earliest gap is reported.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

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

      id = R.id.no_data;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.refresh;
      View refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      SnapRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // rootView passes through uncast, so no root-type check happens here.
      return new FragmentUpnpDeviceBinding(rootView, editSearch, error, errorIcon, noData, refresh,
          rvList, searchLayout);
    }
    // Reached only through a break. The message is the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
