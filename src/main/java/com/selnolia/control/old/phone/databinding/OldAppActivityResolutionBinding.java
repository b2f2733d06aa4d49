/*
 * Wraps the old_app_activity_resolution layout: a LinearLayout root holding a RecyclerView, a
 * Switch and a TextView, each kept in a final non-null field. inflate creates the root and passes
 * it to bind, and bind may also be called directly on a root from elsewhere. Lookups run in the
 * order resolution_rl, switch_right, title, and the first one that finds nothing stops the build.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;

public final class OldAppActivityResolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView resolutionRl;

  @NonNull
  public final Switch switchRight;

  @NonNull
  public final TextView title;

  private OldAppActivityResolutionBinding(@NonNull LinearLayout rootView,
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
  public static OldAppActivityResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches below only on request; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.old_app_activity_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityResolutionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // On the first null lookup, control jumps past the return to the throw, which turns the id
    // into its resource name for the message.
    missingId: {
      id = R.id.resolution_rl;
      RecyclerView resolutionRl = (RecyclerView) rootView.findViewById(id);
      if (resolutionRl == null) {
        break missingId;
      }

      id = R.id.switch_right;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // type fails the cast with ClassCastException instead of reaching the null check.
      Switch switchRight = (Switch) rootView.findViewById(id);
      if (switchRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new OldAppActivityResolutionBinding((LinearLayout) rootView, resolutionRl,
          switchRight, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
