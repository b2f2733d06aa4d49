/*
 * Binds the tunein_fragment_detail_list layout, whose FrameLayout root holds an empty-state
 * LinearLayout with a TextView, a RecyclerView and a SmartRefreshLayout. inflate creates the view
 * tree and passes its root to bind. bind resolves each child by ID in a fixed order and throws on
 * the first one it cannot find, so an instance exists only when all four children are present.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TuneinFragmentDetailListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The empty-state container. It is bound separately from tvEmpty, so callers can show or hide
   * the whole block or change only its text.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmpty;

  private TuneinFragmentDetailListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinFragmentDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinFragmentDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted; the explicit addView below does
    // the attaching after the parent has supplied layout params.
    View root = inflater.inflate(R.layout.tunein_fragment_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinFragmentDetailListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces four nested ifs. Any null lookup jumps past the return to the
    // error path, with id still holding the ID that failed; for example, a missing tv_empty leaves
    // id equal to R.id.tv_empty.
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new TuneinFragmentDetailListBinding((FrameLayout) rootView, layoutEmpty, recyclerView,
          refreshLayout, tvEmpty);
    }
    // getResourceName turns the numeric ID into a readable "package:type/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
