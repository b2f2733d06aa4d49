/*
 * Holds typed references to the four child views of the fragment_sound_login layout, including a
 * WebView, under a RelativeLayout root. The inflate overloads produce the tree and hand it to
 * bind. bind resolves each id in order and constructs the binding only when all are present;
 * otherwise it throws naming the first missing id.
 */
package com.selnolia.soundcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.soundcloud.R;

public final class FragmentSoundLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind makes any non-RelativeLayout root fail with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerInner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final WebView webView;

  private FragmentSoundLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerInner, @NonNull ImageView ivBack,
      @NonNull ProgressBar pbLoad, @NonNull WebView webView) {
    this.rootView = rootView;
    this.fragmentContainerInner = fragmentContainerInner;
    this.ivBack = ivBack;
    this.pbLoad = pbLoad;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. If attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_sound_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundLoginBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each step writes its id before looking it up, so a break leaves the failed id in id. If
    // web_view alone were absent, the first three lookups would succeed and this last one would
    // break.
    missingId: {
      id = R.id.fragment_container_inner;
      FrameLayout fragmentContainerInner = rootView.findViewById(id);
      if (fragmentContainerInner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The constructor's positional arguments must keep this order. Only ivBack and pbLoad share
      // no type with the others, but a mismatch in declared types still fails to compile here.
      return new FragmentSoundLoginBinding((RelativeLayout) rootView, fragmentContainerInner, ivBack,
          pbLoad, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
