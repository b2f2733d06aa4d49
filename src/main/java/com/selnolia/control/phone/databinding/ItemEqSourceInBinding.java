/*
 * Gives typed access to seven child views of the item_eq_source_in layout, whose root is a
 * LinearLayout, including a Switch and two RelativeLayouts. A caller gets an instance from either
 * inflate overload or from bind on an already-inflated root; every path runs the same seven
 * lookups in bind, and an instance is only built once all seven succeed.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemEqSourceInBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public fields reference views found from this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout selectEq;

  @NonNull
  public final RelativeLayout sourceLayout;

  @NonNull
  public final Switch stEnable;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEqName;

  private ItemEqSourceInBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView iv, @NonNull RelativeLayout selectEq,
      @NonNull RelativeLayout sourceLayout, @NonNull Switch stEnable, @NonNull TextView tv,
      @NonNull TextView tvEqName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.iv = iv;
    this.selectEq = selectEq;
    this.sourceLayout = sourceLayout;
    this.stEnable = stEnable;
    this.tv = tv;
    this.tvEqName = tvEqName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqSourceInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so attachToParent is false and the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqSourceInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; the inflater only reads layout params from parent, and
    // attaching is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_eq_source_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqSourceInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven checks run in declaration order, each writing id first; with everything present
    // except st_enable, the first four pass, id ends on R.id.st_enable, and tv and tv_eq_name are
    // never searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.select_eq;
      RelativeLayout selectEq = rootView.findViewById(id);
      if (selectEq == null) {
        break missingId;
      }

      id = R.id.sourceLayout;
      RelativeLayout sourceLayout = rootView.findViewById(id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.st_enable;
      Switch stEnable = rootView.findViewById(id);
      if (stEnable == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_eq_name;
      TextView tvEqName = rootView.findViewById(id);
      if (tvEqName == null) {
        break missingId;
      }

      return new ItemEqSourceInBinding((LinearLayout) rootView, arrow, iv, selectEq, sourceLayout,
          stEnable, tv, tvEqName);
    }
    // Only a break reaches this point, so id always names a view that findViewById did not return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
