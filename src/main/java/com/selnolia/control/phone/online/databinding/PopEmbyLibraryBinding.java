/*
 * Wraps the pop_emby_library layout, whose root is a RelativeLayout holding an arrow ImageView and
 * a RecyclerView. inflate builds the tree and delegates to bind, which looks up those two children
 * by ID and throws naming the first absent one. The rLayout field is the root itself, so getRoot()
 * and rLayout return the same object.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class PopEmbyLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout rLayout;

  @NonNull
  public final RecyclerView recyclerLibrary;

  private PopEmbyLibraryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout rLayout, @NonNull RecyclerView recyclerLibrary) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.rLayout = rLayout;
    this.recyclerLibrary = recyclerLibrary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEmbyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEmbyLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pop_emby_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEmbyLibraryBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // Not looked up: the root is cast and reused, so this field can never be reported missing. A
      // root of another type fails here with a ClassCastException before recycler_library is
      // searched.
      RelativeLayout rLayout = (RelativeLayout) rootView;

      id = R.id.recycler_library;
      RecyclerView recyclerLibrary = rootView.findViewById(id);
      if (recyclerLibrary == null) {
        break missingId;
      }

      return new PopEmbyLibraryBinding((RelativeLayout) rootView, arrow, rLayout, recyclerLibrary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
