/*
 * Gives typed references to a layout with a WebView inside a LinearLayout, a ProgressBar and an
 * included title bar. Both inflate overloads finish in bind, which resolves the views in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. The include is
 * wrapped in a NeteaseIncludeTitleBinding before the remaining lookups run.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

public final class NeteaseActivityWebLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up under R.id.title_layout, not titleLayout, and bound with NeteaseIncludeTitleBinding,
   * so the layout must give the include that exact id.
   */
  @NonNull
  public final NeteaseIncludeTitleBinding titleLayout;

  @NonNull
  public final LinearLayout webLayout;

  @NonNull
  public final WebView webView;

  private NeteaseActivityWebLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull NeteaseIncludeTitleBinding titleLayout,
      @NonNull LinearLayout webLayout, @NonNull WebView webView) {
    this.rootView = rootView;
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

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static NeteaseActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed on as false and done below when asked, so bind receives the
    // inflated root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.netease_activity_web_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityWebLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The include is checked and bound before webLayout and webView are looked up, so if it is
      // missing its name is reported even when those views are absent too.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Builds the nested binding from the include's root view; this happens before webLayout and
      // webView are looked up.
      NeteaseIncludeTitleBinding binding_titleLayout = NeteaseIncludeTitleBinding.bind(titleLayout);

      id = R.id.webLayout;
      LinearLayout webLayout = (LinearLayout) rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a RelativeLayout.
      return new NeteaseActivityWebLoginBinding((RelativeLayout) rootView, progressBar,
          binding_titleLayout, webLayout, webView);
    }
    // Turns the int id into its package:id/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
