/*
 * Binds the item_episode layout, a RelativeLayout with one required name TextView; the inflate
 * overloads create the layout, optionally add it to a parent, and call bind.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemEpisodeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView name;

  private ItemEpisodeBinding(RelativeLayout rootView, TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemEpisodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEpisodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEpisodeBinding bind(View rootView) {
    int id;
    // When name is absent, the code after the block throws a NullPointerException whose message is
    // the fixed prefix joined with the resource name of the name id. A view with that id that is
    // not a TextView throws ClassCastException instead.
    missingId: {
      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemEpisodeBinding((RelativeLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
