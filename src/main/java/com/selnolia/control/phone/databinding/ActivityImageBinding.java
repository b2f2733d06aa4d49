/*
 * Binds the activity_image layout, whose root is a RelativeLayout that must contain a MyImgView
 * with id photo. inflate inflates the layout, attaches it on request, and hands the root to bind,
 * which checks only that one view.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.view.MyImgView;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MyImgView photo;

  /**
   * Holds the same object as the private root field. It exists so the root is also reachable as a
   * public field, and it needs no lookup of its own.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ActivityImageBinding(@NonNull RelativeLayout root, @NonNull MyImgView photo,
      @NonNull RelativeLayout rootView) {
    this.root = root;
    this.photo = photo;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    int id;
    // Only photo is looked up. If it is null, the block exits with id still set to R.id.photo, and
    // the message names that id.
    missingId: {
      id = R.id.photo;
      MyImgView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a RelativeLayout; the same cast is
      // repeated for the root argument below.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      return new ActivityImageBinding((RelativeLayout) rootView, photo, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
