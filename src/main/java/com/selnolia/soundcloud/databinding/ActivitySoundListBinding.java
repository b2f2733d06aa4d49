/*
 * Binds the activity_sound_list layout in the same way. inflate builds the tree and passes it to
 * bind, which finds fLayout, ivAdd, ivBack, titleLayout and tvTitle in that order. It then wraps
 * them together with the root RelativeLayout, or throws a NullPointerException naming the first id
 * that is missing.
 */
package com.selnolia.soundcloud.databinding;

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

import com.selnolia.soundcloud.R;

public final class ActivitySoundListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns fields; bind is the single place that checks for nulls before calling it.
   */
  private ActivitySoundListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fLayout,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fLayout = fLayout;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is this layout's own even when a
    // parent is given. Attaching, if asked for, is done next by addView.
    View root = inflater.inflate(R.layout.activity_sound_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so with both iv_add and tv_title absent, the exception names
    // iv_add, the earlier of the two.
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivitySoundListBinding((RelativeLayout) rootView, fLayout, ivAdd, ivBack,
          titleLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
