/*
 * Binds the activity_screen_scaling layout: two ImageButtons, down and up, and a TextView percent
 * under a LinearLayout root. inflate creates the view tree and passes it to bind, which resolves
 * each id and either returns a binding holding all three or throws a NullPointerException naming
 * the first id it could not resolve.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityScreenScalingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton down;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ImageButton up;

  private ActivityScreenScalingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton down,
      @NonNull TextView percent, @NonNull ImageButton up) {
    this.rootView = rootView;
    this.down = down;
    this.percent = percent;
    this.up = up;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenScalingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it; the
   * returned binding's getRoot is the inflated LinearLayout, not the parent.
   */
  @NonNull
  public static ActivityScreenScalingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screen_scaling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenScalingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      id = R.id.down;
      ImageButton down = (ImageButton) rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = (TextView) rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.up;
      ImageButton up = (ImageButton) rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      // Every reference is non-null here; the root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityScreenScalingBinding((LinearLayout) rootView, down, percent, up);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
