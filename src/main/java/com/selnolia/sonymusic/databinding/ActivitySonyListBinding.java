/*
 * Inflates activity_sony_list and holds its RelativeLayout root plus eight named descendant views,
 * resolved once by bind. Both inflate overloads end in bind, which either returns a holder with
 * all fields filled or throws NullPointerException naming the first absent id. The ids are checked
 * in the order content_layout, iv_add, iv_back, iv_filter, iv_sort, play_layout, title_layout,
 * tv_title.
 */
package com.selnolia.sonymusic.databinding;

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

import com.selnolia.sonymusic.R;

public final class ActivitySonyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FrameLayout, so content_layout must be a FrameLayout or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  private ActivitySonyListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull ImageView ivSort, @NonNull RelativeLayout playLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivSort = ivSort;
    this.playLayout = playLayout;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySonyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is built without LayoutParams from any container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySonyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that root is the layout's own top view, while the
    // parent only lends LayoutParams. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sony_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySonyListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // If several ids are absent, only the earliest in this sequence is reported. For example,
      // with iv_add and tv_title both gone, the break here fires and tv_title is never searched.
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

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.play_layout;
      RelativeLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root only after every lookup succeeds, so a non-RelativeLayout root with all ids
      // present ends in ClassCastException.
      return new ActivitySonyListBinding((RelativeLayout) rootView, contentLayout, ivAdd, ivBack,
          ivFilter, ivSort, playLayout, titleLayout, tvTitle);
    }
    // getResourceName turns the id left by the failed lookup into package:id/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
