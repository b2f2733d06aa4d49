/*
 * Binds the item_sony_search_suggest layout, a RelativeLayout root with one title text view.
 * inflate creates the views and delegates to bind. bind returns a holder only when the title
 * exists and otherwise throws a NullPointerException carrying the resource name of the missing id.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ItemSonySearchSuggestBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView title;

  private ItemSonySearchSuggestBinding(RelativeLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSonySearchSuggestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSonySearchSuggestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params; attaching happens only through
    // addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_sony_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSonySearchSuggestBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException even
      // though the title was found.
      return new ItemSonySearchSuggestBinding((RelativeLayout) rootView, title);
    }
    // Only one lookup exists, so this always reports the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
