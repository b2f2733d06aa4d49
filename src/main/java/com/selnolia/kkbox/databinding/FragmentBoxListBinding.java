/*
 * Binds the fragment_box_list layout: an empty-state panel, a progress bar, a list inside a
 * SmartRefreshLayout, and an optional inner frame container. inflate creates the views and hands
 * the root to bind. bind requires five ids and throws on the first missing one, but it never fails
 * over the optional container, whose field can be null. Callers must check fragmentContainerInside
 * before use, while the other fields are non-null once an instance exists.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.kkbox.R;

public final class FragmentBoxListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Null whenever the inflated layout has no fragment_container_inside view. Nothing in bind
   * rejects that case.
   */
  @Nullable
  public final FrameLayout fragmentContainerInside;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so an instance is only made by bind after its required lookups succeed.
   */
  private FragmentBoxListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @Nullable FrameLayout fragmentContainerInside,
      @NonNull ProgressBar pbLoad, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.fragmentContainerInside = fragmentContainerInside;
    this.pbLoad = pbLoad;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. parent contributes only layout params.
    View root = inflater.inflate(R.layout.fragment_box_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and goes to the error path.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      FrameLayout fragmentContainerInside = rootView.findViewById(R.id.fragment_container_inside);

      // The optional lookup above never sets id, so id here moves straight from empty_layout to
      // pb_load. Only required ids can reach the error message.
      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The refresh wrapper comes from the SmartRefreshLayout library. It is required like the
      // other views.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentBoxListBinding((RelativeLayout) rootView, emptyLayout,
          fragmentContainerInside, pbLoad, recyclerView, refreshLayout, tvEmpty);
    }
    // Names the first required id that was missing, for example refresh_layout if the list is
    // present but not its wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
