/*
 * Binds the fragment_screen_scaling layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds the down, percent and up views by id and stores them with
 * the root. Every field of a returned binding is non-null. A missing view or a root that is not a
 * FrameLayout ends construction with an exception.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentScreenScalingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton down;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ImageButton up;

  private FragmentScreenScalingBinding(@NonNull FrameLayout rootView, @NonNull ImageButton down,
      @NonNull TextView percent, @NonNull ImageButton up) {
    this.rootView = rootView;
    this.down = down;
    this.percent = percent;
    this.up = up;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenScalingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenScalingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for root from
    // parent without adding it, so the addView below is the only attach step. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_screen_scaling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenScalingBinding bind(@NonNull View rootView) {
    // Looks up each view; the first missing required one is reported by its id.
    int id;
    missingId: {
      id = R.id.down;
      ImageButton down = rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.up;
      ImageButton up = rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new FragmentScreenScalingBinding((FrameLayout) rootView, down, percent, up);
    }
    // Only a break reaches this line, so id still holds the lookup that failed. For example, if
    // down exists but percent does not, the message names R.id.percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
