/*
 * Wraps the item_category layout, whose root is itself a TextView, so the binding exposes one view
 * under two fields, getRoot and name. Callers either inflate the layout through an inflate
 * overload or wrap an existing view with bind.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemCategoryBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView name;

  private ItemCategoryBinding(TextView rootView, TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCategoryBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // The root and name are the same TextView object, and a root of any other type fails here with
    // ClassCastException.
    TextView name = (TextView) rootView;

    return new ItemCategoryBinding((TextView) rootView, name);
  }
}
