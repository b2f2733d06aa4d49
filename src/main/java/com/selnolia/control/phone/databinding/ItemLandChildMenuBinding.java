/*
 * Binds item_land_child_menu: a ConstraintLayout root with a ConstraintLayout background, a
 * selection image, an icon, a title and one plain view. Both inflate overloads load the layout and
 * pass it to bind. bind looks up the five children in field order and throws on the first one
 * missing, so a returned binding has every field set.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemLandChildMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView icSelect;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Typed as View, so any view class with id v_isVisible is accepted.
   */
  @NonNull
  public final View vIsVisible;

  private ItemLandChildMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull ImageView icSelect, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull View vIsVisible) {
    this.rootView = rootView;
    this.bg = bg;
    this.icSelect = icSelect;
    this.icon = icon;
    this.title = title;
    this.vIsVisible = vIsVisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandChildMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandChildMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so the inflater returns the item root; the parent, when given, only
    // supplies layout parameters until the manual addView.
    View root = inflater.inflate(R.layout.item_land_child_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandChildMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, a tree missing only the title stops with id at R.id.title after bg, ic_select
    // and icon were found, and v_isVisible is never looked up.
    missingId: {
      id = R.id.bg;
      // A bg view that is not a ConstraintLayout fails the implied cast here with
      // ClassCastException rather than reaching the null check.
      ConstraintLayout bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ic_select;
      ImageView icSelect = rootView.findViewById(id);
      if (icSelect == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_isVisible;
      View vIsVisible = rootView.findViewById(id);
      if (vIsVisible == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast.
      return new ItemLandChildMenuBinding((ConstraintLayout) rootView, bg, icSelect, icon, title,
          vIsVisible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
