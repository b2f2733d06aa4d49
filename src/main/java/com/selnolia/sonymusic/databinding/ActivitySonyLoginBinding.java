/*
 * Inflates activity_sony_login and binds its ConstraintLayout root to the two views with ids pb
 * and webview, looked up in that order. Both inflate overloads delegate to bind, which returns a
 * holder only when both views are found and otherwise throws NullPointerException naming the first
 * missing id.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ActivitySonyLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final WebView webview;

  private ActivitySonyLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pb,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.pb = pb;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySonyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySonyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that root stays the layout's own view; a true attachToParent needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_sony_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySonyLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.webview;
      // A view with id webview that is not a WebView fails here with ClassCastException, before
      // the null check runs.
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a root of another
      // type surfaces as ClassCastException.
      return new ActivitySonyLoginBinding((ConstraintLayout) rootView, pb, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
