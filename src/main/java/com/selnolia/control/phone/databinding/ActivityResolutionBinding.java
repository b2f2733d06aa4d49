/*
 * Gives typed access to the three required children of the activity_resolution layout: a
 * RecyclerView, a Switch and a TextView under a LinearLayout root. The inflate overloads inflate
 * the layout and delegate to bind; bind checks the ids resolution_rl, switch_right and title in
 * that order and throws a NullPointerException naming the first absent one, so no binding is ever
 * created with a null field.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityResolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView resolutionRl;

  /**
   * Declared as the framework android.widget.Switch, so the view with id switch_right must be that
   * class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchRight;

  @NonNull
  public final TextView title;

  private ActivityResolutionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView resolutionRl, @NonNull Switch switchRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.resolutionRl = resolutionRl;
    this.switchRight = switchRight;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResolutionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      // Example: if only title were missing, the first two lookups pass, id ends as R.id.title,
      // and the exception message ends with id/title.
      id = R.id.resolution_rl;
      RecyclerView resolutionRl = (RecyclerView) rootView.findViewById(id);
      if (resolutionRl == null) {
        break missingId;
      }

      id = R.id.switch_right;
      Switch switchRight = (Switch) rootView.findViewById(id);
      if (switchRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityResolutionBinding((LinearLayout) rootView, resolutionRl, switchRight,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
