/*
 * Gives typed access to the views of the fragment_sony_search layout through final fields, so
 * callers never look the children up by ID themselves. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up the sixteen child IDs in a fixed order. It then
 * either builds the binding or throws an exception that names the first ID it could not find. The
 * root must be a RelativeLayout because bind casts it, and the resulting object holds only view
 * references and no other state.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.sonymusic.R;

/**
 * Every field is set once in the private constructor, so each inflated tree needs its own binding
 * instance.
 */
public final class FragmentSonySearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RecyclerView recyclerHot;

  @NonNull
  public final RecyclerView recyclerSuggest;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentSonySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull EditText etSearch,
      @NonNull RelativeLayout helpLayout, @NonNull LinearLayout historyLayout,
      @NonNull LinearLayout hotLayout, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull RecyclerView recyclerHistory, @NonNull RecyclerView recyclerHot,
      @NonNull RecyclerView recyclerSuggest, @NonNull LinearLayout searchLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvHistory, @NonNull TextView tvHot,
      @NonNull TextView tvSearch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.etSearch = etSearch;
    this.helpLayout = helpLayout;
    this.historyLayout = historyLayout;
    this.hotLayout = hotLayout;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.recyclerHistory = recyclerHistory;
    this.recyclerHot = recyclerHot;
    this.recyclerSuggest = recyclerSuggest;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.tvHistory = tvHistory;
    this.tvHot = tvHot;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container, and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentSonySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the parent only supplies layout params. Attaching happens below,
    // so bind receives the layout's own root rather than the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.fragment_sony_search, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonySearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, for use in the exception message.
    int id;
    // Each step sets id first and breaks out of the block when findViewById returns null. The
    // first missing view stops the search and later IDs are not checked. For example, if et_search
    // is absent, id equals R.id.et_search, and only content_layout has been found.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.help_layout;
      RelativeLayout helpLayout = rootView.findViewById(id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.hot_layout;
      LinearLayout hotLayout = rootView.findViewById(id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = rootView.findViewById(id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.recycler_hot;
      RecyclerView recyclerHot = rootView.findViewById(id);
      if (recyclerHot == null) {
        break missingId;
      }

      id = R.id.recycler_suggest;
      RecyclerView recyclerSuggest = rootView.findViewById(id);
      if (recyclerSuggest == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentSonySearchBinding((RelativeLayout) rootView, contentLayout, etSearch,
          helpLayout, historyLayout, hotLayout, ivBack, ivDelete, recyclerHistory, recyclerHot,
          recyclerSuggest, searchLayout, tabLayout, tvHistory, tvHot, tvSearch, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
