/*
 * Gives typed access to the fragment_all_search layout, whose root is a ConstraintLayout. It holds
 * the views for a search input, a history list with its own layout, and a result area with a
 * TabLayout, a ViewPager2 and an inner FrameLayout container. inflate always ends in bind, which
 * finds each view by id in a fixed order. All thirteen child views are required, so the binding
 * either holds all of them or bind throws an exception naming the first id it could not find.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.phone.R;

public final class FragmentAllSearchBinding implements ViewBinding {
  /**
   * The root produced by inflation; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * back is a LinearLayout, not a button, so click handling must be attached to this container.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView deleteHistory;

  @NonNull
  public final ImageView filter;

  /**
   * A FrameLayout inside the search screen, typed so that callers can use it as a container for
   * fragments.
   */
  @NonNull
  public final FrameLayout fragmentContainerInner;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView search;

  /**
   * The only editable field in the layout. Its type is EditText, so reading the query needs
   * getText rather than a plain TextView.
   */
  @NonNull
  public final EditText searchContent;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final LinearLayout searchResultLayout;

  /**
   * A TabLayout from the Material library. The binding only exposes it, and any linking to
   * viewPager happens elsewhere.
   */
  @NonNull
  public final TabLayout searchResultTabs;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentAllSearchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView clear, @NonNull ImageView deleteHistory, @NonNull ImageView filter,
      @NonNull FrameLayout fragmentContainerInner, @NonNull RecyclerView historyList,
      @NonNull TextView search, @NonNull EditText searchContent,
      @NonNull LinearLayout searchHistoryLayout, @NonNull LinearLayout searchResultLayout,
      @NonNull TabLayout searchResultTabs, @NonNull LinearLayout titleLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.deleteHistory = deleteHistory;
    this.filter = filter;
    this.fragmentContainerInner = fragmentContainerInner;
    this.historyList = historyList;
    this.search = search;
    this.searchContent = searchContent;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchResultLayout = searchResultLayout;
    this.searchResultTabs = searchResultTabs;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand below. A null parent
    // with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.fragment_all_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The layout's ids mix styles, such as deleteHistory and fragment_container_inner, but each
    // field keeps a camelCase name. id is set before each lookup so that the failure path names
    // the exact resource.
    missingId: {
      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.deleteHistory;
      ImageView deleteHistory = rootView.findViewById(id);
      if (deleteHistory == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.fragment_container_inner;
      FrameLayout fragmentContainerInner = rootView.findViewById(id);
      if (fragmentContainerInner == null) {
        break missingId;
      }

      id = R.id.historyList;
      // findViewById is generic, so if a view with this id exists but is not a RecyclerView, the
      // assignment throws ClassCastException instead of leading to the missing-id path.
      RecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchContent;
      EditText searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.searchHistoryLayout;
      LinearLayout searchHistoryLayout = rootView.findViewById(id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.searchResultLayout;
      LinearLayout searchResultLayout = rootView.findViewById(id);
      if (searchResultLayout == null) {
        break missingId;
      }

      // If searchResultTabs is missing, id holds R.id.searchResultTabs, so the message ends in
      // id/searchResultTabs, and title_layout and viewPager are never looked up.
      id = R.id.searchResultTabs;
      TabLayout searchResultTabs = rootView.findViewById(id);
      if (searchResultTabs == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new FragmentAllSearchBinding((ConstraintLayout) rootView, back, clear, deleteHistory,
          filter, fragmentContainerInner, historyList, search, searchContent, searchHistoryLayout,
          searchResultLayout, searchResultTabs, titleLayout, viewPager);
    }
    // getResourceName turns the numeric id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
