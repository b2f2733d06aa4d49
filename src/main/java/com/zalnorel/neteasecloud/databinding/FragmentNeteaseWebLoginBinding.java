/*
 * View binding for the fragment_netease_web_login layout. It holds the inner fragment container, a
 * progress bar, the web view and the LinearLayout around it, plus a nested binding for the
 * included title bar. bind checks each id in a fixed order and throws on the first one missing,
 * naming it by its resource name; inflate builds the layout and delegates to bind.
 */
package com.zalnorel.neteasecloud.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

@SuppressLint("NonConstantResourceId")
public final class FragmentNeteaseWebLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerInner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NeteaseIncludeTitleBinding titleLayout;

  @NonNull
  public final LinearLayout webLayout;

  @NonNull
  public final WebView webView;

  /**
   * Private; instances come only from bind, which has already checked every view for null.
   */
  private FragmentNeteaseWebLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerInner, @NonNull ProgressBar progressBar,
      @NonNull NeteaseIncludeTitleBinding titleLayout, @NonNull LinearLayout webLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.fragmentContainerInner = fragmentContainerInner;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
    this.webLayout = webLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNeteaseWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNeteaseWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_netease_web_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNeteaseWebLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.fragment_container_inner;
      FrameLayout fragmentContainerInner = rootView.findViewById(id);
      if (fragmentContainerInner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The title bar is an included layout, so its root is found by id and then bound by
      // NeteaseIncludeTitleBinding.bind; failures inside that binding surface before webLayout and
      // webView are checked.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NeteaseIncludeTitleBinding binding_titleLayout = NeteaseIncludeTitleBinding.bind(titleLayout);

      id = R.id.webLayout;
      LinearLayout webLayout = rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new FragmentNeteaseWebLoginBinding((RelativeLayout) rootView, fragmentContainerInner,
          progressBar, binding_titleLayout, webLayout, webView);
    }
    // Example: if only webView is missing, the first four lookups pass and the exception names the
    // resource behind R.id.webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
