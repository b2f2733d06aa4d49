/*
 * Holds typed references to the fragment_ac_box_list layout: a FrameLayout, add and back
 * ImageViews, and a title text, all under a RelativeLayout root. inflate builds the view and
 * delegates to bind. bind looks up the four children by ID and constructs the holder only when all
 * are present, otherwise it throws naming the first missing ID.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.kkbox.R;

public final class FragmentAcBoxListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the f_layout ID, so it is a descendant of the root and never the root itself.
   */
  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private FragmentAcBoxListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fLayout,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fLayout = fLayout;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout's own root comes back. It is added to parent only on
    // request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_ac_box_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcBoxListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore carries the exact
    // missing ID to the error below, and checking stops at the first gap.
    missingId: {
      id = R.id.f_layout;
      FrameLayout fLayout = rootView.findViewById(id);
      if (fLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after f_layout, iv_add, iv_back and tv_title are
      // all found.
      return new FragmentAcBoxListBinding((RelativeLayout) rootView, fLayout, ivAdd, ivBack,
          tvTitle);
    }
    // getResourceName yields the package:type/entry name of the failing ID for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
