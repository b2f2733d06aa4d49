/*
 * Binds the dialog_progress layout, whose only exposed view is its RelativeLayout root, stored
 * both as rootView and as windowBackground. No child lookups happen, so bind can fail only on a
 * null root or a root of another type.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout windowBackground;

  private DialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout windowBackground) {
    this.rootView = rootView;
    this.windowBackground = windowBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Needed because, with no findViewById call, nothing else would reject a null root before the
    // cast; the thrown message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the bound tree's root is not a RelativeLayout.
    RelativeLayout windowBackground = (RelativeLayout) rootView;

    return new DialogProgressBinding((RelativeLayout) rootView, windowBackground);
  }
}
