/*
 * Wraps the old_app_activity_recovery layout, a LinearLayout root holding a Button and a TextView,
 * in an object with one non-null field per view. Both inflate overloads end in bind, which looks
 * up the two ids in order and either builds the object or throws.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clear;

  @NonNull
  public final TextView content;

  private OldAppActivityRecoveryBinding(@NonNull LinearLayout rootView, @NonNull Button clear,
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
  public static OldAppActivityRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The view is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.old_app_activity_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityRecoveryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break leaves id at the first missing view, checking clear before content, so only that one
    // view is named in the thrown message.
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

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new OldAppActivityRecoveryBinding((LinearLayout) rootView, clear, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
