/*
 * Gives typed access to the fragment_allapp layout, whose root is a ConstraintLayout. It holds a
 * RecyclerView list, a loading ProgressBar, a SmartRefreshLayout from the scwang library, a sort
 * icon and a title. inflate always passes the new tree to bind. bind looks up all five views in a
 * fixed order and either builds the binding or throws an exception naming the first id it could
 * not find.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.control.phone.R;

public final class FragmentAllappBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final ProgressBar pbLoad;

  /**
   * The pull-to-refresh container from the SmartRefreshLayout library. Its type comes from that
   * library, not from the Android framework.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final TextView title;

  private FragmentAllappBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView appList,
      @NonNull ProgressBar pbLoad, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView sort, @NonNull TextView title) {
    this.rootView = rootView;
    this.appList = appList;
    this.pbLoad = pbLoad;
    this.refreshLayout = refreshLayout;
    this.sort = sort;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand below. A null parent
    // with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.fragment_allapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllappBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id is reported. For example, if both pb_load and title are
    // missing, the message names pb_load, because the method stops at the first view it cannot
    // find.
    missingId: {
      id = R.id.app_list;
      RecyclerView appList = rootView.findViewById(id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // findViewById is generic, so a view with this id of a type other than SmartRefreshLayout
      // throws ClassCastException here instead of being reported as missing.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentAllappBinding((ConstraintLayout) rootView, appList, pbLoad, refreshLayout,
          sort, title);
    }
    // getResourceName gives the full resource name, so the message ends in something like
    // id/refresh_layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
