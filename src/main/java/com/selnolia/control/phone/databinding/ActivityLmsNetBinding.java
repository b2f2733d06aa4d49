/*
 * Binds the activity_lms_net layout, a RelativeLayout root holding a close ImageView and a
 * WebView. inflate inflates the layout, attaches it on request, and hands the root to bind. bind
 * requires both views and throws a NullPointerException naming whichever is found missing first,
 * close before webview.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityLmsNetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final WebView webview;

  private ActivityLmsNetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull WebView webview) {
    // Fields are final and set once here; bind passes them in only after both lookups have
    // returned non-null views.
    this.rootView = rootView;
    this.close = close;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLmsNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLmsNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    View root = inflater.inflate(R.layout.activity_lms_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLmsNetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // A failed lookup breaks out with id holding that lookup's resource id. If both views are
    // missing, only close is reported, because it is checked first.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityLmsNetBinding((RelativeLayout) rootView, close, webview);
    }
    // Converts the int id into a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
