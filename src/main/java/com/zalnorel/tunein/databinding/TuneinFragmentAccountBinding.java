/*
 * Holds typed references to the views of the tunein_fragment_account layout, which has a
 * ConstraintLayout root. Under it are a cover image; name, email and subtitle texts; an info
 * block; a logout button; a progress bar; a RecyclerView; a refresh container; and an included
 * title bar. inflate builds the layout and hands the root to bind. bind resolves the nine views
 * and the title include in order, and returns a binding only if all of them are found.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TuneinFragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an ImageFilterView from ConstraintLayout's utils package. If the layout declares a
   * class that is not an ImageFilterView, bind throws a ClassCastException.
   */
  @NonNull
  public final ImageFilterView coverImage;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final Button logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This SmartRefreshLayout comes from the com.scwang.smart.refresh.layout package, a different
   * class from the one typed in the see-more binding. A refresh view declared for one binding
   * therefore cannot satisfy the other.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TuneinIncludeTitleLayoutBinding titleLayout;

  private TuneinFragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView coverImage, @NonNull TextView email,
      @NonNull LinearLayout layoutInfo, @NonNull Button logout, @NonNull TextView name,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView subTitle,
      @NonNull TuneinIncludeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.email = email;
    this.layoutInfo = layoutInfo;
    this.logout = logout;
    this.name = name;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.subTitle = subTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinFragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates a detached root, and the caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinFragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root from the parent's
    // type. Attaching stays false, so the root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.tunein_fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinFragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ten lookups run in declaration order, coverImage first and titleLayout last. The first
      // absent id stops the block, so the error reports only one missing view even when several
      // are absent.
      id = R.id.coverImage;
      ImageFilterView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Only the include's root view is found here. Any requirement on its children is enforced by
      // that binding's own bind, not by this method.
      TuneinIncludeTitleLayoutBinding binding_titleLayout = TuneinIncludeTitleLayoutBinding.bind(titleLayout);

      return new TuneinFragmentAccountBinding((ConstraintLayout) rootView, coverImage, email,
          layoutInfo, logout, name, progressBar, recyclerView, refreshLayout, subTitle,
          binding_titleLayout);
    }
    // For example, with logout absent the message names logout, and name, progressBar and the
    // later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
