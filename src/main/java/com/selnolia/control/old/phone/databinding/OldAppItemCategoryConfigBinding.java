/*
 * Wraps a category-config layout that exposes no child views, only its root View; inflate creates
 * it and bind merely stores the root.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppItemCategoryConfigBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class, so any root type is accepted and no cast can fail.
   */
  @NonNull
  private final View rootView;

  private OldAppItemCategoryConfigBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemCategoryConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemCategoryConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_item_category_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemCategoryConfigBinding bind(@NonNull View rootView) {
    // The only validation bind performs; without it a null root would be stored, since no lookup
    // dereferences it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OldAppItemCategoryConfigBinding(rootView);
  }
}
