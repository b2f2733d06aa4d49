/*
 * Binds a collection poster item, a RelativeLayout with a rounded icon, texts info, info2, name
 * and rating, and a plain line view, to final fields. inflate builds the tree, and bind resolves
 * the six children in that order, stopping at the first absent id, so a returned binding holds six
 * non-null views.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;

public final class OldAppItemCollectionPosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView info;

  /**
   * Backed by the id info_2; the field name drops the underscore.
   */
  @NonNull
  public final TextView info2;

  /**
   * Typed View, so only its presence is checked and callers cast it if they need more.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rating;

  private OldAppItemCollectionPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView icon, @NonNull TextView info, @NonNull TextView info2,
      @NonNull View line, @NonNull TextView name, @NonNull TextView rating) {
    this.rootView = rootView;
    this.icon = icon;
    this.info = info;
    this.info2 = info2;
    this.line = line;
    this.name = name;
    this.rating = rating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemCollectionPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemCollectionPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the returned view is the item. addView below attaches it when
    // requested, after which bind runs on that same root.
    View root = inflater.inflate(R.layout.old_app_item_collection_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemCollectionPosterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Six lookups run in declaration order; e.g. with both line and rating absent, id holds
    // R.id.line when the block exits, so the message names line.
    missingId: {
      id = R.id.icon;
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_2;
      TextView info2 = rootView.findViewById(id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so a root of another layout type throws
      // ClassCastException.
      return new OldAppItemCollectionPosterBinding((RelativeLayout) rootView, icon, info, info2,
          line, name, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
