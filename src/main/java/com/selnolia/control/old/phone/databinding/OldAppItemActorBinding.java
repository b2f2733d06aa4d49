/*
 * Binds the actor-item layout, a LinearLayout with two TextViews, character and name, and a
 * CircleImageView icon, to final fields. inflate creates the tree, and bind verifies all three
 * children before building the instance, so a returned binding never holds a null view.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.poster.widget.CircleImageView;

public final class OldAppItemActorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView character;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Private, so every instance comes from bind, which guarantees the arguments are present.
   */
  private OldAppItemActorBinding(@NonNull LinearLayout rootView, @NonNull TextView character,
      @NonNull CircleImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.character = character;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach in the inflater call keeps the returned view the item root; the
    // manual addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.old_app_item_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemActorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks go character, icon, name; the first absent one stops the block, so later views are
      // not searched.
      id = R.id.character;
      TextView character = rootView.findViewById(id);
      if (character == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new OldAppItemActorBinding((LinearLayout) rootView, character, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
