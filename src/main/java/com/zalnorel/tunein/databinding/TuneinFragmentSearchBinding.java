/*
 * Binds the tunein_fragment_search layout, a RelativeLayout root with the search bar (back
 * container, search icon, edit background, text field, clear icon, search button), a history
 * section (container, delete icon, RecyclerView) and a result section (container, TabLayout,
 * ViewPager2, no-result text), plus a ProgressBar. inflate creates the view tree and passes its
 * root to bind. bind looks up all fourteen children in a fixed order and throws, naming the ID, at
 * the first one it cannot find. The constructor only stores what bind found, so every public field
 * is non-null once an instance exists.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.tunein.R;
import com.google.android.material.tabs.TabLayout;

public final class TuneinFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * back is a FrameLayout, not a button, so any click handling is set on the container.
   */
  @NonNull
  public final FrameLayout back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView deleteHistory;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button search;

  @NonNull
  public final EditText searchContent;

  /**
   * The history section and the result section are separate containers, which lets callers switch
   * one off and the other on as a unit.
   */
  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final LinearLayout searchResultLayout;

  @NonNull
  public final TabLayout searchResultTabs;

  /**
   * Bound as a plain View because only visibility and layout properties are available on it, not
   * text or image content.
   */
  @NonNull
  public final View viewEditBackground;

  @NonNull
  public final ViewPager2 viewPager;

  private TuneinFragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout back, @NonNull ImageView clear, @NonNull ImageView deleteHistory,
      @NonNull RecyclerView historyList, @NonNull ImageView ivSearchIcon,
      @NonNull TextView noResult, @NonNull ProgressBar progressBar, @NonNull Button search,
      @NonNull EditText searchContent, @NonNull LinearLayout searchHistoryLayout,
      @NonNull LinearLayout searchResultLayout, @NonNull TabLayout searchResultTabs,
      @NonNull View viewEditBackground, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.deleteHistory = deleteHistory;
    this.historyList = historyList;
    this.ivSearchIcon = ivSearchIcon;
    this.noResult = noResult;
    this.progressBar = progressBar;
    this.search = search;
    this.searchContent = searchContent;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchResultLayout = searchResultLayout;
    this.searchResultTabs = searchResultTabs;
    this.viewEditBackground = viewEditBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root matching layout params;
    // the addView below attaches it only on request, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.tunein_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinFragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen required lookups share one pattern: set id, call findViewById, and break on
    // null. The first gap in this order wins; for example, if both searchContent and viewPager are
    // missing, only searchContent is reported.
    missingId: {
      id = R.id.back;
      FrameLayout back = rootView.findViewById(id);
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

      id = R.id.historyList;
      RecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.iv_searchIcon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search;
      Button search = rootView.findViewById(id);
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

      id = R.id.searchResultTabs;
      TabLayout searchResultTabs = rootView.findViewById(id);
      if (searchResultTabs == null) {
        break missingId;
      }

      // The ID resource is view_editBackground while the field is viewEditBackground; changing the
      // ID in the layout means changing the R.id reference here.
      id = R.id.view_editBackground;
      View viewEditBackground = rootView.findViewById(id);
      if (viewEditBackground == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Swapping two views of the
      // same type, such as clear and deleteHistory, would still compile but bind the wrong views.
      return new TuneinFragmentSearchBinding((RelativeLayout) rootView, back, clear, deleteHistory,
          historyList, ivSearchIcon, noResult, progressBar, search, searchContent,
          searchHistoryLayout, searchResultLayout, searchResultTabs, viewEditBackground, viewPager);
    }
    // Only a break reaches this point, so id holds the failing lookup's ID, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
