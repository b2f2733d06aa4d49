/*
 * Wraps the old_app_activity_source_in layout, a LinearLayout root with a single RecyclerView, so
 * callers get that view through a typed field. inflate creates the root and passes it to bind,
 * which looks up rl_source_in and throws a NullPointerException naming that id when it is absent.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivitySourceInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlSourceIn;

  private OldAppActivitySourceInBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlSourceIn) {
    this.rootView = rootView;
    this.rlSourceIn = rlSourceIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivitySourceInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivitySourceInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; false leaves the root detached.
    View root = inflater.inflate(R.layout.old_app_activity_source_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivitySourceInBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With only one lookup, a break can come only from rl_source_in, so the message always names
    // that id.
    missingId: {
      id = R.id.rl_source_in;
      RecyclerView rlSourceIn = (RecyclerView) rootView.findViewById(id);
      if (rlSourceIn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new OldAppActivitySourceInBinding((LinearLayout) rootView, rlSourceIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
