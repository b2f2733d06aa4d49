/*
 * Exposes the views of the dialog_sony_login layout: a RelativeLayout root, an ImageView, a
 * ProgressBar, a nested RelativeLayout and a WebView. bind verifies all four child views before
 * building the binding, and the inflate overloads inflate the layout before delegating to bind.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class DialogSonyLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final WebView webView;

  private DialogSonyLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar pbLoad, @NonNull RelativeLayout titleLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbLoad = pbLoad;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSonyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSonyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root passed to bind; attachment,
    // when asked for, happens separately through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sony_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSonyLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order; for instance, with iv_back and pb_load present but title_layout
    // absent, the break at the third check leaves id as R.id.title_layout for the exception.
    missingId: {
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

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so the layout's root element must be that type.
      return new DialogSonyLoginBinding((RelativeLayout) rootView, ivBack, pbLoad, titleLayout,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
