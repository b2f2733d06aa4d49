/*
 * Binds the item_certification layout, a RelativeLayout whose one required child is the name
 * TextView, and offers inflate overloads that create the layout before binding it.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemCertificationBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView name;

  private ItemCertificationBinding(RelativeLayout rootView, TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemCertificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCertificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCertificationBinding bind(View rootView) {
    int id;
    // If name is not found, control leaves the block, and the resource name of the name id is put
    // into the NullPointerException message.
    missingId: {
      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only after name is found, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception.
      return new ItemCertificationBinding((RelativeLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
