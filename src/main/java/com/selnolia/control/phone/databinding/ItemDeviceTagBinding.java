/*
 * Binds the item_device_tag layout, a ConstraintLayout with a single tag TextView; the inflate
 * overloads inflate it, optionally add it to a parent, and pass it to bind.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemDeviceTagBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tag;

  private ItemDeviceTagBinding(ConstraintLayout rootView, TextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDeviceTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeviceTagBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDeviceTagBinding bind(View rootView) {
    int id;
    // A missing tag view breaks out to the code below, which throws NullPointerException naming
    // the tag id. A null rootView instead fails at the findViewById call, and a root that is not a
    // ConstraintLayout fails the cast when the binding is built.
    missingId: {
      id = R.id.tag;
      TextView tag = (TextView) rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      return new ItemDeviceTagBinding((ConstraintLayout) rootView, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
