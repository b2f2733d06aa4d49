/*
 * Binds the item_collection_poster layout, a RelativeLayout with an icon image, two info texts, a
 * label image, a line view, a name and a rating. bind finds the seven children in a fixed order
 * and either builds a binding holding all of them or throws for the first one missing; the inflate
 * overloads create the layout and then call bind.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;

public final class ItemCollectionPosterBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RoundedImageView icon;

  public final TextView info;

  public final TextView info2;

  public final ImageView label;

  public final View line;

  public final TextView name;

  public final TextView rating;

  private ItemCollectionPosterBinding(RelativeLayout rootView, RoundedImageView icon, TextView info,
      TextView info2, ImageView label, View line, TextView name, TextView rating) {
    this.rootView = rootView;
    this.icon = icon;
    this.info = info;
    this.info2 = info2;
    this.label = label;
    this.line = line;
    this.name = name;
    this.rating = rating;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemCollectionPosterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCollectionPosterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collection_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCollectionPosterBinding bind(View rootView) {
    int id;
    // Lookups run icon, info, info_2, label, line, name, rating, and id is overwritten before each
    // one, so after a break it holds the id of the missing view. With icon and info present but
    // info_2 absent, the message ends with the resource name of info_2, and the later views are
    // never searched.
    missingId: {
      id = R.id.icon;
      RoundedImageView icon = (RoundedImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_2;
      TextView info2 = (TextView) rootView.findViewById(id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = (ImageView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.line;
      // line is kept as a plain View, so any view type with that id is accepted, while the other
      // children are cast and throw ClassCastException on a type mismatch.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = (TextView) rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      return new ItemCollectionPosterBinding((RelativeLayout) rootView, icon, info, info2, label,
          line, name, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
