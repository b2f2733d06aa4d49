/*
 * Binds the activity_recovery layout, whose root must be a LinearLayout, to typed fields for its
 * Button clear and TextView content. inflate builds the layout and passes its root to bind, which
 * finds both children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clear;

  @NonNull
  public final TextView content;

  private ActivityRecoveryBinding(@NonNull LinearLayout rootView, @NonNull Button clear,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.clear = clear;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; the parent, if any, only provides
    // LayoutParams, and attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      id = R.id.clear;
      Button clear = (Button) rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast requires the root to be a LinearLayout or it throws
      // ClassCastException.
      return new ActivityRecoveryBinding((LinearLayout) rootView, clear, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
