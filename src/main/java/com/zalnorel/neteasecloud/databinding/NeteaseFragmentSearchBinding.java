/*
 * Binds the netease_fragment_search layout, holding its RelativeLayout root and fifteen child
 * views: an EditText, a ScrollView, four LinearLayouts, three RecyclerViews, two ImageViews, a
 * TextView, a ProgressBar, a TabLayout and a ViewPager2. inflate creates the view tree from the
 * layout resource and passes its root to bind. bind resolves each child by id in field order and
 * builds the instance only if every lookup succeeds. A failed lookup skips the constructor
 * entirely, so a caller either gets every field set or a NullPointerException naming the first
 * absent id.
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

public final class NeteaseFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.back as a LinearLayout; the cast throws ClassCastException if that id is on a
   * view of another type.
   */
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
  public final ProgressBar progressBar;

  @NonNull
  public final TextView search;

  /**
   * The only EditText here; search, declared just above it, is a plain TextView under R.id.search.
   */
  @NonNull
  public final EditText searchContent;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  /**
   * A ScrollView, unlike the other fields ending in Layout, which are LinearLayouts.
   */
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

  /**
   * Found under R.id.viewPager, matching the field name directly.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The three RecyclerView and four LinearLayout parameters can be swapped without a compile
   * error, so the call at the end of bind must list them in exactly this order.
   */
  private NeteaseFragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout back, @NonNull ImageView clear, @NonNull ImageView deleteHistory,
      @NonNull RecyclerView historyList, @NonNull RecyclerView hotWordList,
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

  @NonNull
  public static NeteaseFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Inflating detached keeps the returned
    // view the layout root, which bind requires.
    View root = inflater.inflate(R.layout.netease_fragment_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentSearchBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    // Fifteen lookups run in field order. For example, if both searchContent and viewPager are
    // absent, only searchContent is reported, because the block ends at its check.
    missingId: {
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

      // Every one of the fifteen views is non-null here, which is what the @NonNull annotations on
      // the fields rely on.
      return new NeteaseFragmentSearchBinding((RelativeLayout) rootView, back, clear, deleteHistory,
          historyList, hotWordList, progressBar, search, searchContent, searchHistoryLayout,
          searchMainLayout, searchResultLayout, searchResultTabs, searchTipsLayout, suggestWordList,
          viewPager);
    }
    // getResourceName resolves the stored id to its resource name; an id unknown to these
    // resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
