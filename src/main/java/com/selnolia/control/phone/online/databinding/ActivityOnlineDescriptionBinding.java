/*
 * Gives typed access to the single HtmlTextView in the activity_online_description layout. The
 * inflate overloads inflate that layout and pass its root to bind. bind finds the view by ID or
 * throws.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ActivityOnlineDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView description;

  private ActivityOnlineDescriptionBinding(@NonNull LinearLayout rootView,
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
  public static ActivityOnlineDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters. attachToParent true also calls addView on
    // it, which requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_online_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineDescriptionBinding bind(@NonNull View rootView) {
    // Only one view is required here, so the check throws directly and needs no labeled block.
    int id = R.id.description;
    HtmlTextView description = rootView.findViewById(id);
    if (description == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayout.
    return new ActivityOnlineDescriptionBinding((LinearLayout) rootView, description);
  }
}
