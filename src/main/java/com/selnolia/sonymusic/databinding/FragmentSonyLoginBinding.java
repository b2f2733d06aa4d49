/*
 * Inflates the fragment_sony_login layout and binds four required views: a FrameLayout, two
 * ProgressBars and a platform WebView. Both inflate overloads lead to bind, which checks
 * fragment_container_inner, pb, pb_load and webview in that order and throws a
 * NullPointerException naming the first one missing. The root view must be a ConstraintLayout.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class FragmentSonyLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound like any other view; this class only stores the reference and never adds anything to it.
   */
  @NonNull
  public final FrameLayout fragmentContainerInner;

  /**
   * Two separate ProgressBars are bound, pb and pbLoad, with distinct ids; each field refers to a
   * different view.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final WebView webview;

  private FragmentSonyLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainerInner, @NonNull ProgressBar pb,
      @NonNull ProgressBar pbLoad, @NonNull WebView webview) {
    this.rootView = rootView;
    this.fragmentContainerInner = fragmentContainerInner;
    this.pb = pb;
    this.pbLoad = pbLoad;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false, then addView by hand when requested; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_sony_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonyLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container_inner;
      FrameLayout fragmentContainerInner = rootView.findViewById(id);
      if (fragmentContainerInner == null) {
        break missingId;
      }

      // pb is checked before pb_load, so if both are missing the error names pb.
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another class throws ClassCastException
      // even after every child lookup has passed.
      return new FragmentSonyLoginBinding((ConstraintLayout) rootView, fragmentContainerInner, pb,
          pbLoad, webview);
    }
    // Same error path as the other bindings: the message carries the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
