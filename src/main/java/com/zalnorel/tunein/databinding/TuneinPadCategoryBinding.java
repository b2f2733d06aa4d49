/*
 * Binds the pad category layout, which holds a list, an empty-result text, a progress bar, a
 * refresh container and an included title section. inflate builds the view tree and hands it to
 * bind, which resolves each child by ID in a fixed order and returns one object holding typed
 * references to them. The included title section is wrapped in its own binding object rather than
 * kept as a raw view.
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

public final class TuneinPadCategoryBinding implements ViewBinding {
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

  @NonNull
  public final TuneinIncludeTitleLayoutBinding titleLayout;

  private TuneinPadCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView noResult, @NonNull ProgressBar progressBar,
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
  public static TuneinPadCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinPadCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent; a given
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.tunein_pad_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinPadCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of the labeled
    // block with id still naming that view. The exception after the block therefore reports the
    // first missing view in this order: if list and progressBar are both absent, only list is
    // named.
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = (TextView) rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Kept as a plain View because the include's root is handed to the title binding's bind
      // instead of being cast here.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      TuneinIncludeTitleLayoutBinding binding_titleLayout = TuneinIncludeTitleLayoutBinding.bind(titleLayout);

      // The root is cast to ConstraintLayout only after every child lookup has succeeded, so a
      // wrong root type surfaces as ClassCastException rather than as the missing-view error.
      return new TuneinPadCategoryBinding((ConstraintLayout) rootView, list, noResult, progressBar,
          refreshLayout, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
