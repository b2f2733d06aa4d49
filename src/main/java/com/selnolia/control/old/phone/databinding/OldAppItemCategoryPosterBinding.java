/*
 * Binds a row layout, a LinearLayout holding three included poster views with ids poster_0 to
 * poster_2, and wraps each in its own OldAppItemPosterBinding. bind finds each container, binds it
 * at once, then moves on, so callers reach a poster's children through poster0, poster1 and
 * poster2.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppItemCategoryPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view, so callers go through it for that poster's views.
   */
  @NonNull
  public final OldAppItemPosterBinding poster0;

  @NonNull
  public final OldAppItemPosterBinding poster1;

  @NonNull
  public final OldAppItemPosterBinding poster2;

  private OldAppItemCategoryPosterBinding(@NonNull LinearLayout rootView,
      @NonNull OldAppItemPosterBinding poster0, @NonNull OldAppItemPosterBinding poster1,
      @NonNull OldAppItemPosterBinding poster2) {
    this.rootView = rootView;
    this.poster0 = poster0;
    this.poster1 = poster1;
    this.poster2 = poster2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemCategoryPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemCategoryPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off in the inflater so this method controls attachment and bind always
    // receives the row root.
    View root = inflater.inflate(R.layout.old_app_item_category_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemCategoryPosterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.poster_0;
      View poster0 = rootView.findViewById(id);
      if (poster0 == null) {
        break missingId;
      }
      // Bound before poster_1 is looked up, so an exception from the nested bind surfaces for
      // poster_0 first and is not turned into this method's missing-view message.
      OldAppItemPosterBinding binding_poster0 = OldAppItemPosterBinding.bind(poster0);

      id = R.id.poster_1;
      View poster1 = rootView.findViewById(id);
      if (poster1 == null) {
        break missingId;
      }
      OldAppItemPosterBinding binding_poster1 = OldAppItemPosterBinding.bind(poster1);

      id = R.id.poster_2;
      View poster2 = rootView.findViewById(id);
      if (poster2 == null) {
        break missingId;
      }
      OldAppItemPosterBinding binding_poster2 = OldAppItemPosterBinding.bind(poster2);

      // Each nested binding was built from a view inside this root, so all three share the row's
      // view tree.
      return new OldAppItemCategoryPosterBinding((LinearLayout) rootView, binding_poster0,
          binding_poster1, binding_poster2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
