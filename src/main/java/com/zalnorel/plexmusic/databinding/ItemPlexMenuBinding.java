/*
 * Wraps the item_plex_menu layout, whose root is itself a Button, so bind makes no child lookups
 * and both fields point at that same Button. inflate creates the view and passes it to bind.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class ItemPlexMenuBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button name;

  private ItemPlexMenuBinding(@NonNull Button rootView, @NonNull Button name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlexMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the Button root. attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_plex_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexMenuBinding bind(@NonNull View rootView) {
    // Explicit null guard, since there is no findViewById call that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // name is the root itself, cast to Button. A root of any other type throws ClassCastException.
    Button name = (Button) rootView;

    return new ItemPlexMenuBinding((Button) rootView, name);
  }
}
