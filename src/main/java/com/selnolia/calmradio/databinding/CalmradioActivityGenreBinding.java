/*
 * Binds the six views of the calmradio_activity_genre layout, among them a RecyclerView and a
 * SmartRefreshLayout, to typed final fields. Both inflate overloads inflate the layout detached
 * and pass the root to bind. bind resolves the ids in order and builds the object only if all are
 * present; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.selnolia.calmradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.calmradio.R;

public final class CalmradioActivityGenreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView genreList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  private CalmradioActivityGenreBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView genreList, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivMenu, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.genreList = genreList;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivMenu = ivMenu;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false; the root comes back unattached and without
   * parent layout params.
   */
  @NonNull
  public static CalmradioActivityGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalmradioActivityGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a given parent only supplies layout params, and a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.calmradio_activity_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order is genre_list, iv_back, iv_bg, iv_menu, refresh_layout, tv_title, so a layout
   * lacking both iv_menu and tv_title reports iv_menu.
   */
  @NonNull
  public static CalmradioActivityGenreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.genre_list;
      RecyclerView genreList = rootView.findViewById(id);
      if (genreList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // refresh_layout must be a SmartRefreshLayout; any other view type there fails the typed
      // lookup with ClassCastException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new CalmradioActivityGenreBinding((RelativeLayout) rootView, genreList, ivBack, ivBg,
          ivMenu, refreshLayout, tvTitle);
    }
    // id holds the lookup that failed, which getResourceName names in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
