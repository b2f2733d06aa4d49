/*
 * Binds the item_category_poster layout, a LinearLayout holding three poster cells. bind looks up
 * poster_0, poster_1 and poster_2 in that order and passes each found view to
 * ItemPosterBinding.bind, so a caller reaches a cell's views through poster0, poster1 or poster2.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemCategoryPosterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ItemPosterBinding poster0;

  public final ItemPosterBinding poster1;

  public final ItemPosterBinding poster2;

  private ItemCategoryPosterBinding(LinearLayout rootView, ItemPosterBinding poster0,
      ItemPosterBinding poster1, ItemPosterBinding poster2) {
    this.rootView = rootView;
    this.poster0 = poster0;
    this.poster1 = poster1;
    this.poster2 = poster2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCategoryPosterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCategoryPosterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCategoryPosterBinding bind(View rootView) {
    int id;
    // The labeled block ends at the first missing view, and id still holds that view's id, which
    // the code after the block turns into a resource name for the error message. For example, if
    // poster_0 and poster_1 are found but poster_2 is not, the exception names poster_2.
    missingId: {
      id = R.id.poster_0;
      // There is no explicit null check on rootView, so a null argument fails at this call with a
      // plain NullPointerException.
      View poster0 = rootView.findViewById(id);
      if (poster0 == null) {
        break missingId;
      }
      ItemPosterBinding binding_poster0 = ItemPosterBinding.bind(poster0);

      id = R.id.poster_1;
      View poster1 = rootView.findViewById(id);
      if (poster1 == null) {
        break missingId;
      }
      ItemPosterBinding binding_poster1 = ItemPosterBinding.bind(poster1);

      id = R.id.poster_2;
      View poster2 = rootView.findViewById(id);
      if (poster2 == null) {
        break missingId;
      }
      ItemPosterBinding binding_poster2 = ItemPosterBinding.bind(poster2);

      return new ItemCategoryPosterBinding((LinearLayout) rootView, binding_poster0, binding_poster1,
          binding_poster2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
