/*
 * Binds the fragment_upnp_search layout, a ConstraintLayout root with sixteen required children.
 * Among them are an EditText, a plain RecyclerView, a SnapRecyclerView, a
 * ContentLoadingProgressBar, two FrameLayouts and four LinearLayouts. The inflate overloads create
 * the tree and hand its root to bind. bind looks up each id in a fixed order and throws
 * NullPointerException naming the first absent one. Every field of a returned instance is
 * therefore set, and all are final from the private constructor onward.
 */
package com.selnolia.control.phone.online.databinding;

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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

import org.garrotec.widget.old.SnapRecyclerView;

public final class FragmentUpnpSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView deleteHistory;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final FrameLayout fragmentContainerInner;

  /**
   * A plain RecyclerView, while resultList is a SnapRecyclerView. The layout must declare each
   * under its own id with a matching type, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final SnapRecyclerView resultList;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final FrameLayout searchResultLayout;

  /**
   * A plain LinearLayout here. In FragmentRpactivityBinding the same title_layout id yields an
   * IncludeOnlineTitleBinding instead, so code shared between the two cannot assume one type.
   */
  @NonNull
  public final LinearLayout titleLayout;

  private FragmentUpnpSearchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView clear, @NonNull ImageView deleteHistory, @NonNull TextView error,
      @NonNull ImageView errorIcon, @NonNull TextView filterAll,
      @NonNull FrameLayout fragmentContainerInner, @NonNull RecyclerView historyList,
      @NonNull LinearLayout noData, @NonNull ContentLoadingProgressBar progress,
      @NonNull SnapRecyclerView resultList, @NonNull TextView search,
      @NonNull EditText searchContent, @NonNull LinearLayout searchHistoryLayout,
      @NonNull FrameLayout searchResultLayout, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.deleteHistory = deleteHistory;
    this.error = error;
    this.errorIcon = errorIcon;
    this.filterAll = filterAll;
    this.fragmentContainerInner = fragmentContainerInner;
    this.historyList = historyList;
    this.noData = noData;
    this.progress = progress;
    this.resultList = resultList;
    this.search = search;
    this.searchContent = searchContent;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchResultLayout = searchResultLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpnpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpnpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root, which bind needs. A true
    // attachToParent then calls addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.fragment_upnp_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpnpSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id on the first view not found.
    // For example, if historyList is missing, the lookups for back through
    // fragment_container_inner pass first. The message then names historyList, even if later views
    // are also absent.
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

      // The ids here mix camelCase names, such as deleteHistory and searchContent, with snake_case
      // ones. Each lookup must match the layout's id exactly, so renaming an id in the layout
      // means changing its R.id reference here too.
      id = R.id.deleteHistory;
      ImageView deleteHistory = rootView.findViewById(id);
      if (deleteHistory == null) {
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

      id = R.id.filter_all;
      TextView filterAll = rootView.findViewById(id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.fragment_container_inner;
      FrameLayout fragmentContainerInner = rootView.findViewById(id);
      if (fragmentContainerInner == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.result_list;
      SnapRecyclerView resultList = rootView.findViewById(id);
      if (resultList == null) {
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
      FrameLayout searchResultLayout = rootView.findViewById(id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentUpnpSearchBinding((ConstraintLayout) rootView, back, clear, deleteHistory,
          error, errorIcon, filterAll, fragmentContainerInner, historyList, noData, progress,
          resultList, search, searchContent, searchHistoryLayout, searchResultLayout, titleLayout);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
