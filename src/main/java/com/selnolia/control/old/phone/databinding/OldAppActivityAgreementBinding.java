/*
 * Binds the agreement layout, whose RelativeLayout root is returned by getRoot(). The layout must
 * contain a LinearLayout with id root_view and a TextView with id text. bind() checks both in that
 * order and throws a NullPointerException naming the first one missing.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private OldAppActivityAgreementBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OldAppActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the binding wraps the layout root; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.old_app_activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.root_view;
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Only reached when both lookups succeed. The root is cast to RelativeLayout, so a layout
      // with another top element throws ClassCastException.
      return new OldAppActivityAgreementBinding((RelativeLayout) rootView, rootView_, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
