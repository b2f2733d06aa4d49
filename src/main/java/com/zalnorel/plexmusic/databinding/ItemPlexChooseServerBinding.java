/*
 * Binds item_plex_choose_server, a RelativeLayout root holding line and name text views. inflate
 * builds the tree and passes it to bind. bind resolves line and then name, and returns an
 * immutable holder or throws with the first missing id.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class ItemPlexChooseServerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView name;

  private ItemPlexChooseServerBinding(@NonNull RelativeLayout rootView, @NonNull TextView line,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.line = line;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlexChooseServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attachment, so the caller receives a detached
    // view whose root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexChooseServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it just below, and only
    // when requested.
    View root = inflater.inflate(R.layout.item_plex_choose_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexChooseServerBinding bind(@NonNull View rootView) {
    int id;
    // Because line is looked up first, a layout missing both views reports line.
    missingId: {
      id = R.id.line;
      TextView line = (TextView) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Both children were found. This cast fails with ClassCastException if the root element is
      // not a RelativeLayout.
      return new ItemPlexChooseServerBinding((RelativeLayout) rootView, line, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
