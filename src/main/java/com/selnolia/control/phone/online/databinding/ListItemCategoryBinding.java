/*
 * Wraps the list_item_category layout, which has an icon image and top and bottom text views
 * inside a LinearLayout root. bind checks the three children by id and builds the wrapper; both
 * inflate methods create the views and then call bind.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class ListItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by cast instead of
   * by id lookup.
   */
  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final ImageView iconCategoryViewIcon;

  @NonNull
  public final TextView textViewBottom;

  @NonNull
  public final TextView textViewTop;

  private ListItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull ImageView iconCategoryViewIcon,
      @NonNull TextView textViewBottom, @NonNull TextView textViewTop) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.iconCategoryViewIcon = iconCategoryViewIcon;
    this.textViewBottom = textViewBottom;
    this.textViewTop = textViewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the item root. Attachment, if asked for, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view NullPointerException, whatever
      // children it has.
      LinearLayout LinearLayout1 = (LinearLayout) rootView;

      id = R.id.iconCategoryViewIcon;
      ImageView iconCategoryViewIcon = rootView.findViewById(id);
      if (iconCategoryViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewBottom;
      TextView textViewBottom = rootView.findViewById(id);
      if (textViewBottom == null) {
        break missingId;
      }

      id = R.id.textViewTop;
      TextView textViewTop = rootView.findViewById(id);
      if (textViewTop == null) {
        break missingId;
      }

      return new ListItemCategoryBinding((LinearLayout) rootView, LinearLayout1,
          iconCategoryViewIcon, textViewBottom, textViewTop);
    }
    // id holds the last attempted lookup. For example, if textViewBottom is absent, textViewTop is
    // never checked and the message names textViewBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
