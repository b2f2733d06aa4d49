/*
 * Wraps the layout R.layout.old_app_gray_line_dialog, which has no children held here; bind
 * rejects a null root and keeps the rest as the RelativeLayout that getRoot returns.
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

public final class OldAppGrayLineDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private OldAppGrayLineDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppGrayLineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppGrayLineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; the root is attached by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.old_app_gray_line_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppGrayLineDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the root is not a RelativeLayout.
    return new OldAppGrayLineDialogBinding((RelativeLayout) rootView);
  }
}
