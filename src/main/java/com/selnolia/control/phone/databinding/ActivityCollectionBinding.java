/*
 * Binds the collection screen layout to typed fields for a back control, a backdrop image, a
 * RecyclerView list and a title. inflate builds the view tree and delegates to bind. bind checks
 * each of the four ids below the root and throws a NullPointerException naming the first missing
 * one; otherwise it casts the root to LinearLayout and returns the binding.
 */
package com.selnolia.control.phone.databinding;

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

import com.selnolia.control.phone.R;

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RelativeLayout, while ActivityAppsBinding holds R.id.back as an ImageView. Each layout
   * decides the class, and a mismatch here throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private ActivityCollectionBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout back,
      @NonNull ImageView backdrop, @NonNull RecyclerView list, @NonNull TextView title) {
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
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = rootView.findViewById(id);
      if (backdrop == null) {
        break missingId;
      }

      // list and title reuse ids that ActivityCategoryBinding also binds. findViewById resolves
      // ids only within the given root, so the two layouts do not clash.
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

      return new ActivityCollectionBinding((LinearLayout) rootView, back, backdrop, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
