/*
 * Binds the include_land_title layout, a ConstraintLayout with a sort ImageView and a title
 * TextView. The inflate methods inflate it and hand the root to bind. bind resolves both children
 * by id and throws when either is absent, so callers get either a complete binding or an
 * exception.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class IncludeLandTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopSort;

  @NonNull
  public final TextView tvTopTitle;

  private IncludeLandTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopSort,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivTopSort = ivTopSort;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLandTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLandTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so only layout parameters come from the parent; attaching needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.include_land_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLandTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that is reported.
    int id;
    // iv_top_sort is checked before tv_top_title; a null result leaves the block and skips the
    // constructor.
    missingId: {
      id = R.id.iv_top_sort;
      ImageView ivTopSort = rootView.findViewById(id);
      if (ivTopSort == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new IncludeLandTitleBinding((ConstraintLayout) rootView, ivTopSort, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
