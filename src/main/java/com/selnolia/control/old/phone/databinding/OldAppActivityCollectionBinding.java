/*
 * Binds layout old_app_activity_collection, a LinearLayout root, to four typed final fields: a
 * RelativeLayout, an ImageView, a RecyclerView and a TextView. Either inflate overload creates the
 * tree and passes it to bind. bind looks up each child in order and calls the private constructor
 * only when all are found, otherwise throwing with the first missing id's name, so a returned
 * binding never holds a null view.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RelativeLayout, so the view under R.id.back in this layout must be that class, or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private OldAppActivityCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout back, @NonNull ImageView backdrop, @NonNull RecyclerView list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.backdrop = backdrop;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only lends LayoutParams. The addView below
    // attaches on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.old_app_activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityCollectionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.back;
      // The lookup searches rootView and its descendants. A null result leaves the block with id
      // still R.id.back.
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = rootView.findViewById(id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new OldAppActivityCollectionBinding((LinearLayout) rootView, back, backdrop, list,
          title);
    }
    // For example, if backdrop is missing, back has already been found, id stays at R.id.backdrop,
    // and getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
