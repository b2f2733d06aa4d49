/*
 * Wraps the old_app_activity_online_description layout, exposing its LinearLayout root and its
 * single HtmlTextView. With just one child, bind checks it directly instead of using a labeled
 * block, and throws a NullPointerException naming the id when it is absent.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class OldAppActivityOnlineDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView description;

  private OldAppActivityOnlineDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlTextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityOnlineDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityOnlineDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_activity_online_description, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityOnlineDescriptionBinding bind(@NonNull View rootView) {
    int id = R.id.description;
    // A view with this id that is not an HtmlTextView throws ClassCastException at this
    // assignment.
    HtmlTextView description = rootView.findViewById(id);
    if (description == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a LinearLayout or this cast throws ClassCastException.
    return new OldAppActivityOnlineDescriptionBinding((LinearLayout) rootView, description);
  }
}
