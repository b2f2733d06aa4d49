/*
 * Gives typed access to the four children of the fragment_sony_web layout, which sit under a
 * ConstraintLayout root: an ImageView, a ProgressBar, a ShapeTextView and a WebView. inflate
 * creates the tree and passes the root to bind. bind checks the IDs in the order back, pb, title,
 * webview and throws NullPointerException naming the first one it does not find.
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

public final class FragmentSonyWebBinding implements ViewBinding {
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

  private FragmentSonyWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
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
  public static FragmentSonyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sony_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonyWebBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants. On the first null the block is left with
    // id still holding the ID that failed.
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

      // The cast happens only after all four lookups pass, so a root of another type fails here
      // with ClassCastException instead of a missing-ID message.
      return new FragmentSonyWebBinding((ConstraintLayout) rootView, back, pb, title, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
