/*
 * Binds the description layout, a LinearLayout root holding one HtmlTextView, and exposes that
 * view as a field after checking it exists.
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

public final class FragmentOnlineDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView description;

  private FragmentOnlineDescriptionBinding(@NonNull LinearLayout rootView,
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
  public static FragmentOnlineDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step when
    // requested, and that step then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_online_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // If the description view is absent, the block is left and the exception names it; otherwise
    // the root is cast to LinearLayout, which throws ClassCastException for any other root type.
    missingId: {
      id = R.id.description;
      HtmlTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      return new FragmentOnlineDescriptionBinding((LinearLayout) rootView, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
