/*
 * Binds the item_actor layout to a LinearLayout root holding two text views and a CircleImageView
 * from the app's poster widgets. inflate builds the tree, optionally adds it to a parent, and
 * passes it to bind. bind resolves character, icon and name in that order and stops at the first
 * one that is absent.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.widget.CircleImageView;

public final class ItemActorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView character;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final TextView name;

  private ItemActorBinding(@NonNull LinearLayout rootView, @NonNull TextView character,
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
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater give the root layout params from
    // the parent without adding it yet.
    View root = inflater.inflate(R.layout.item_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.character;
      TextView character = (TextView) rootView.findViewById(id);
      if (character == null) {
        break missingId;
      }

      id = R.id.icon;
      // The cast assumes the view under R.id.icon is a CircleImageView; a different widget with
      // that id throws ClassCastException instead of the missing-id exception.
      CircleImageView icon = (CircleImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemActorBinding((LinearLayout) rootView, character, icon, name);
    }
    // Reached only through a break, with id still holding the id that failed. For example, it is
    // R.id.icon if character was found but icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
