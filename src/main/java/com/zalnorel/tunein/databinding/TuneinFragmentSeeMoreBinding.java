/*
 * Binds the tunein_fragment_see_more layout, a ConstraintLayout root with a RecyclerView inside a
 * SmartRefreshLayout, a no-result TextView, a ProgressBar and an included title bar. inflate
 * creates the tree and passes its root to bind. bind checks the plain views in order, then finds
 * the include's root and wraps it in TuneinIncludeTitleLayoutBinding.bind, so the title bar's own
 * views are reached through titleLayout rather than through fields here. A missing plain view or a
 * missing include root throws with the first missing ID.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TuneinFragmentSeeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding rather than a view; the included layout's root and children are accessed
   * through it.
   */
  @NonNull
  public final TuneinIncludeTitleLayoutBinding titleLayout;

  private TuneinFragmentSeeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView noResult, @NonNull ProgressBar progressBar,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TuneinIncludeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.list = list;
    this.noResult = noResult;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinFragmentSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinFragmentSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is decided by attachToParent below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.tunein_fragment_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinFragmentSeeMoreBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order list, noResult, progressBar, refreshLayout, titleLayout; a break
    // leaves id holding the first ID that returned null, and the message names it.
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // The include's root is fetched as a plain View because its type is decided by the included
      // layout, and the nested bind takes any View.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the include root is known to exist; problems inside
      // it are left to TuneinIncludeTitleLayoutBinding.bind rather than this method's error path.
      TuneinIncludeTitleLayoutBinding binding_titleLayout = TuneinIncludeTitleLayoutBinding.bind(titleLayout);

      // The cast requires a ConstraintLayout root. The nested binding, not the raw included view,
      // is what is stored in titleLayout.
      return new TuneinFragmentSeeMoreBinding((ConstraintLayout) rootView, list, noResult,
          progressBar, refreshLayout, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
