/*
 * Binds the item_online_sort layout, rooted in a RelativeLayout, to a select image and a title
 * text view. The inflate overloads inflate the layout and pass its root to bind. bind requires
 * both children and fails fast with the first missing id's resource name.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class ItemOnlineSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView title;

  private ItemOnlineSortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView select,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and so no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_online_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineSortBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // select is looked up before title, so a layout missing both reports select.
      id = R.id.select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException after
      // both lookups succeed.
      return new ItemOnlineSortBinding((RelativeLayout) rootView, select, title);
    }
    // Example: select found and title missing leaves id at R.id.title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
