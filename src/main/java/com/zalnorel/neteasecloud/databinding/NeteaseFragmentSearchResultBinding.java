/*
 * Wraps the search-result layout in typed references. inflate builds the view tree from the layout
 * resource, and bind then finds four views inside it: a text view, a progress bar, a
 * SmartRefreshLayout and a RecyclerView. Both inflate overloads end in bind, so every instance has
 * passed the same lookups, whether the tree was inflated here or by other code. The constructor is
 * private, so bind is the only way to get an instance. Once built, none of its fields change.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NeteaseFragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView searchResultList;

  private NeteaseFragmentSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noResult, @NonNull ProgressBar progressBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView searchResultList) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.searchResultList = searchResultList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is built with no container to supply its layout params,
    // and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. When
    // attachToParent is true the root is added afterwards by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.netease_fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchResultList;
      RecyclerView searchResultList = rootView.findViewById(id);
      if (searchResultList == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new NeteaseFragmentSearchResultBinding((RelativeLayout) rootView, noResult,
          progressBar, refreshLayout, searchResultList);
    }
    // For example, if noResult is found but progressBar is not, id still holds R.id.progressBar
    // here, and the message names that resource rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
