/*
 * Holds the root RelativeLayout of the gray_line_poster layout, which exposes no child views. Both
 * inflate methods end in bind, which can also wrap a view the caller already inflated.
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

import java.util.Objects;

public final class GrayLinePosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private GrayLinePosterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrayLinePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrayLinePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.gray_line_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrayLinePosterBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException when the given view is not a RelativeLayout.
    return new GrayLinePosterBinding((RelativeLayout) rootView);
  }
}
