/*
 * Binds a category-item layout whose root is a single TextView; the binding exposes that same view
 * as both getRoot and name.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppItemCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  private OldAppItemCategoryBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemCategoryBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding holding null fields could be
    // returned; the message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // name is the root cast to TextView, not a child, so a root of another type throws
    // ClassCastException.
    TextView name = (TextView) rootView;

    return new OldAppItemCategoryBinding((TextView) rootView, name);
  }
}
