/*
 * Binds the progress dialog layout, which has no required child views. bind only checks the root
 * for null and casts it to RelativeLayout, storing it both as the root and as windowBackground.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppDialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout windowBackground;

  private OldAppDialogProgressBinding(@NonNull RelativeLayout rootView,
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
  public static OldAppDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for the flag check below.
    View root = inflater.inflate(R.layout.old_app_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogProgressBinding bind(@NonNull View rootView) {
    // With no findViewById calls to fail, this null check is the only validation. A root that is
    // not a RelativeLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout windowBackground = (RelativeLayout) rootView;

    return new OldAppDialogProgressBinding((RelativeLayout) rootView, windowBackground);
  }
}
