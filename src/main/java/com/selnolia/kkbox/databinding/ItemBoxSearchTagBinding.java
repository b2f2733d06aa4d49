/*
 * Binds the item_box_search_tag layout, a RelativeLayout root with a single text view. inflate
 * creates the tree and passes it to bind, which finds the text view by ID or throws, naming that
 * ID.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.kkbox.R;

public final class ItemBoxSearchTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  private ItemBoxSearchTagBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value as the item root; attaching, when asked, happens
    // through addView.
    View root = inflater.inflate(R.layout.item_box_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxSearchTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup returns null, the block is left and the exception reports ":id/text".
      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemBoxSearchTagBinding((RelativeLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
