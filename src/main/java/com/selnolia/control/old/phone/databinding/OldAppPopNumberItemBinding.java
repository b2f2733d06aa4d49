/*
 * Wraps the old_app_pop_number_item layout, a LinearLayout root with a single hint text view.
 * bind, used by both inflate overloads, looks up that one view and throws if it is absent.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppPopNumberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popNumberHint;

  private OldAppPopNumberItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popNumberHint) {
    this.rootView = rootView;
    this.popNumberHint = popNumberHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppPopNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppPopNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_pop_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppPopNumberItemBinding bind(@NonNull View rootView) {
    // With just one child, no labeled block or id variable is needed; the ID constant is used
    // directly in both the lookup and the error message.
    TextView popNumberHint = rootView.findViewById(R.id.pop_number_hint);
    if (popNumberHint == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pop_number_hint);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout, matching the declared type of
    // rootView and getRoot.
    return new OldAppPopNumberItemBinding((LinearLayout) rootView, popNumberHint);
  }
}
