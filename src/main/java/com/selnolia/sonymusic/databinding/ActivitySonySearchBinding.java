/*
 * Collects typed references to the root RelativeLayout and eighteen named views of one layout,
 * including an EditText, three RecyclerViews, a Material Components TabLayout and a ViewPager2.
 * The inflate overloads build the tree from the layout resource and give its root to bind. bind
 * looks each view up by ID and constructs the binding only after all of them are found. A single
 * missing view ends the call with an exception naming it.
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

public final class ActivitySonySearchBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot and cast from the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as EditText, so the view with ID et_search must be an EditText or a subclass of it.
   */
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
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RecyclerView recyclerHot;

  @NonNull
  public final RecyclerView recyclerSuggest;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * TabLayout comes from the Material Components library, so that library must be on the classpath
   * for this class to load.
   */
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
   * Private constructor; bind supplies every argument only after its null check.
   */
  private ActivitySonySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull EditText etSearch,
      @NonNull RelativeLayout helpLayout, @NonNull LinearLayout historyLayout,
      @NonNull LinearLayout hotLayout, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout playLayout,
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
    this.ivClear = ivClear;
    this.ivDelete = ivDelete;
    this.playLayout = playLayout;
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

  @NonNull
  public static ActivitySonySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned tree is detached and its
    // root carries no LayoutParams from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySonySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because true would make inflate return parent, not the new root,
    // and bind would search the wrong view. parent is still passed to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_sony_search, parent, false);
    // With attachToParent true the root is added here, which needs a non-null parent; a null one
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySonySearchBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the constructor and leaves id holding the lookup
    // that failed.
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

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // play_layout, iv_back and iv_delete use the same R.id constants as the other bindings.
      // Lookup is confined to rootView and its descendants, so only this tree's views are bound.
      id = R.id.play_layout;
      RelativeLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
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

      // All eighteen lookups succeeded to get here. Casting rootView throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivitySonySearchBinding((RelativeLayout) rootView, contentLayout, etSearch,
          helpLayout, historyLayout, hotLayout, ivBack, ivClear, ivDelete, playLayout,
          recyclerHistory, recyclerHot, recyclerSuggest, searchLayout, tabLayout, tvHistory, tvHot,
          tvSearch, viewPager);
    }
    // For example, if recycler_suggest is missing, id was last set to R.id.recycler_suggest, so
    // the message ends in id/recycler_suggest even when view_pager is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
