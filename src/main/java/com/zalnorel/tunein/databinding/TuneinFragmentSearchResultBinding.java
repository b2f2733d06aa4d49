/*
 * Binds the tunein_fragment_search_result layout, whose root is itself a SmartRefreshLayout
 * containing a RecyclerView. inflate creates the tree and passes its root to bind. bind checks
 * only the list, so a missing list is the single case that reaches the missing-view exception.
 * Because the root also serves as refreshLayout, getRoot and refreshLayout return the same object.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TuneinFragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the same instance as rootView, because bind passes the root as both values.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private TuneinFragmentSearchResultBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root;
    // attachToParent true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tunein_fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinFragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // list is the only required lookup. If the root is not a SmartRefreshLayout, the cast below
    // throws ClassCastException instead of reaching the missing-view message.
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new TuneinFragmentSearchResultBinding((SmartRefreshLayout) rootView, list,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
