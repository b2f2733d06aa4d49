/*
 * Gives typed access to the four views of the activity_sony_web layout and to its ConstraintLayout
 * root. Every instance is built by bind, called either directly on an inflated root or through the
 * inflate overloads, which inflate the layout first. bind either returns a binding with no null
 * view field or throws.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.selnolia.sonymusic.R;

public final class ActivitySonyWebBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ShapeTextView title;

  @NonNull
  public final WebView webview;

  private ActivitySonyWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar pb, @NonNull ShapeTextView title, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.pb = pb;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySonyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySonyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make inflate return
    // the parent instead of the layout root that bind needs; the parent still supplies layout
    // params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sony_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySonyWebBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Any break leaves this block before the return and lands on the throw with id still set to
    // the failed lookup, so if back is found but pb is not, the message names pb's resource.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.title;
      ShapeTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivitySonyWebBinding((ConstraintLayout) rootView, back, pb, title, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
