/*
 * Wraps the progress dialog layout, which has no children looked up by id. The binding holds only
 * its RelativeLayout root, exposed both through getRoot and as windowBackground.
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
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // This bind has no findViewById call that would dereference rootView, so null is checked
    // explicitly and reported by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up, so a layout whose root is not a RelativeLayout fails
    // here with ClassCastException.
    RelativeLayout windowBackground = (RelativeLayout) rootView;

    return new DialogProgressBinding((RelativeLayout) rootView, windowBackground);
  }
}
