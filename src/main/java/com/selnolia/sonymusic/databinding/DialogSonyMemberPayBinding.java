/*
 * Binds the dialog_sony_member_pay layout to a RelativeLayout root, an optional ImageView, a
 * ProgressBar and a WebView. bind accepts a root lacking the back view and stores null for it, but
 * throws if either of the other two is missing; inflate inflates the layout and delegates to bind.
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

public final class DialogSonyMemberPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * May be null when the layout has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final ImageView back;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final WebView webView;

  private DialogSonyMemberPayBinding(@NonNull RelativeLayout rootView, @Nullable ImageView back,
      @NonNull ProgressBar pbLoad, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.pbLoad = pbLoad;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSonyMemberPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSonyMemberPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the layout root for bind; addView then attaches it when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sony_member_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSonyMemberPayBinding bind(@NonNull View rootView) {
    // The back view is optional; the remaining views are required and the first missing one
    // is reported by its resource name.
    int id;
    missingId: {
      // This lookup does not assign id and has no break, so a missing back view can never appear
      // in the exception message.
      ImageView back = rootView.findViewById(R.id.back);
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

      return new DialogSonyMemberPayBinding((RelativeLayout) rootView, back, pbLoad, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
