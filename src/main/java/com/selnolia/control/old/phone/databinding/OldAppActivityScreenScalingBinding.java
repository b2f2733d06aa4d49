/*
 * Wraps the old_app_activity_screen_scaling layout, a LinearLayout root with two ImageButtons
 * named down and up and a TextView named percent, in an object with final non-null fields. inflate
 * builds the root and calls bind. bind finds each view by id in the order down, percent, up, and
 * either returns the binding or throws.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityScreenScalingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton down;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ImageButton up;

  private OldAppActivityScreenScalingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton down, @NonNull TextView percent, @NonNull ImageButton up) {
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
  public static OldAppActivityScreenScalingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityScreenScalingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterward only if asked; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.old_app_activity_screen_scaling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityScreenScalingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every break lands after this block with id still holding the failed lookup. For example,
    // when only up is missing, down and percent resolve and the message names up.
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

      // Reached only when all three lookups succeed; the root cast fails if the root is not a
      // LinearLayout.
      return new OldAppActivityScreenScalingBinding((LinearLayout) rootView, down, percent, up);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
