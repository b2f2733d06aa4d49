/*
 * Wraps the fragment_rb_home layout: a LinearLayout root with an error text and icon, a no_data
 * container, a refresh Button and a SnapRecyclerView list. inflate builds the tree without
 * attaching it, optionally adds it to the parent, and then calls bind. bind resolves the five
 * children in declaration order. A lookup that returns null ends binding with a
 * NullPointerException naming that ID, so the holder is constructed only when all five exist.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

import org.garrotec.widget.old.SnapRecyclerView;

public final class FragmentRbHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final Button refresh;

  @NonNull
  public final SnapRecyclerView rvList;

  private FragmentRbHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView error,
      @NonNull ImageView errorIcon, @NonNull LinearLayout noData, @NonNull Button refresh,
      @NonNull SnapRecyclerView rvList) {
    this.rootView = rootView;
    this.error = error;
    this.errorIcon = errorIcon;
    this.noData = noData;
    this.refresh = refresh;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRbHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when it is not attached to, so the root's layout params can be
    // generated from it.
    View root = inflater.inflate(R.layout.fragment_rb_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRbHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // findViewById searches the whole subtree, so these views need not be direct children of the
    // root.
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
      // findViewById is generic, so the local's declared type performs the cast; a view with this
      // ID of another class fails with ClassCastException.
      SnapRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentRbHomeBinding((LinearLayout) rootView, error, errorIcon, noData, refresh,
          rvList);
    }
    // id holds the lookup that broke out; for example it is R.id.refresh when error, error_icon
    // and no_data were found but refresh was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
