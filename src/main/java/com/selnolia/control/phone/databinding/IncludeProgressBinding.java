/*
 * Holds the root LinearLayout of the include_progress layout, which exposes no child views. The
 * inflate methods inflate the layout and pass it to bind, which wraps any given LinearLayout.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

import java.util.Objects;

public final class IncludeProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching happens through addView, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProgressBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView before the cast is tried.
    Objects.requireNonNull(rootView, "rootView");

    return new IncludeProgressBinding((LinearLayout) rootView);
  }
}
