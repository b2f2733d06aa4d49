/*
 * Gives typed, final references to every view of the search screen layout: an EditText, a
 * TextView, three RecyclerViews, a TabLayout with a ViewPager2, a ProgressBar and several
 * container layouts. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind on a tree that is already inflated. bind resolves each view
 * by id under the root and throws a NullPointerException naming the first id it cannot find. Only
 * after every lookup succeeds does it build the object through the private constructor, so no
 * public field is ever null. getRoot returns the RelativeLayout at the top of the tree, ready to
 * be set as content or added to a container.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.neteasecloud.R;
import com.google.android.material.tabs.TabLayout;

public final class NeteaseActivitySearchBinding implements ViewBinding {
  /**
   * Private because callers reach it only through getRoot; it is the same view that was passed to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView deleteHistory;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView hotWordList;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView search;

  /**
   * Bound from R.id.searchContent, so the layout must declare that id on an EditText or a subclass
   * of it, otherwise the cast in bind throws ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final EditText searchContent;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final ScrollView searchMainLayout;

  @NonNull
  public final LinearLayout searchResultLayout;

  @NonNull
  public final TabLayout searchResultTabs;

  @NonNull
  public final LinearLayout searchTipsLayout;

  @NonNull
  public final RecyclerView suggestWordList;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, after every lookup has already succeeded; the
   * constructor stores the references as given and checks nothing itself.
   */
  private NeteaseActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView clear, @NonNull ImageView deleteHistory, @NonNull RecyclerView historyList,
      @NonNull RecyclerView hotWordList, @NonNull RelativeLayout playbackLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView search, @NonNull EditText searchContent,
      @NonNull LinearLayout searchHistoryLayout, @NonNull ScrollView searchMainLayout,
      @NonNull LinearLayout searchResultLayout, @NonNull TabLayout searchResultTabs,
      @NonNull LinearLayout searchTipsLayout, @NonNull RecyclerView suggestWordList,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.deleteHistory = deleteHistory;
    this.historyList = historyList;
    this.hotWordList = hotWordList;
    this.playbackLayout = playbackLayout;
    this.progressBar = progressBar;
    this.search = search;
    this.searchContent = searchContent;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchMainLayout = searchMainLayout;
    this.searchResultLayout = searchResultLayout;
    this.searchResultTabs = searchResultTabs;
    this.searchTipsLayout = searchTipsLayout;
    this.suggestWordList = suggestWordList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place it itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static NeteaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only lets the inflater build matching layout params, because
   * attachment is always passed on as false; attaching afterwards means the inflated root, not the
   * parent, is what reaches bind.
   */
  @NonNull
  public static NeteaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netease_activity_search, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it directly
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose top view is a RelativeLayout carrying these ids, including one
   * inflated elsewhere; findViewById searches the root and all its descendants and returns the
   * first match for each id.
   */
  @NonNull
  public static NeteaseActivitySearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup leave with a single break while id still holds the
    // id that failed; the block never finishes normally, because its last statement returns.
    missingId: {
      // Lookups run in this fixed order, so if both hotWordList and viewPager are absent, the
      // message names hotWordList, which is checked first.
      id = R.id.back;
      LinearLayout back = (LinearLayout) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = (ImageView) rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.deleteHistory;
      ImageView deleteHistory = (ImageView) rootView.findViewById(id);
      if (deleteHistory == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = (RecyclerView) rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.hotWordList;
      RecyclerView hotWordList = (RecyclerView) rootView.findViewById(id);
      if (hotWordList == null) {
        break missingId;
      }

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = (RelativeLayout) rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = (TextView) rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchContent;
      EditText searchContent = (EditText) rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.searchHistoryLayout;
      LinearLayout searchHistoryLayout = (LinearLayout) rootView.findViewById(id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.searchMainLayout;
      ScrollView searchMainLayout = (ScrollView) rootView.findViewById(id);
      if (searchMainLayout == null) {
        break missingId;
      }

      id = R.id.searchResultLayout;
      LinearLayout searchResultLayout = (LinearLayout) rootView.findViewById(id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.searchResultTabs;
      TabLayout searchResultTabs = (TabLayout) rootView.findViewById(id);
      if (searchResultTabs == null) {
        break missingId;
      }

      id = R.id.searchTipsLayout;
      LinearLayout searchTipsLayout = (LinearLayout) rootView.findViewById(id);
      if (searchTipsLayout == null) {
        break missingId;
      }

      id = R.id.suggestWordList;
      RecyclerView suggestWordList = (RecyclerView) rootView.findViewById(id);
      if (suggestWordList == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so missing ids are reported before a root of the
      // wrong type; a root that is not a RelativeLayout throws ClassCastException here.
      return new NeteaseActivitySearchBinding((RelativeLayout) rootView, back, clear, deleteHistory,
          historyList, hotWordList, playbackLayout, progressBar, search, searchContent,
          searchHistoryLayout, searchMainLayout, searchResultLayout, searchResultTabs,
          searchTipsLayout, suggestWordList, viewPager);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry so that the
    // message is readable; it throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type callers see when the layout lacks a required view; no
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
