package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

/**
 * A view binding for the {@code old_app_activity_online_tidal_login.xml} layout resource. This is
 * a generated view binding class used to bind views defined in a specific layout resource with
 * their IDs.
 *
 * @see ViewBinding
 */
public final class OldAppActivityOnlineTidalLoginBinding implements ViewBinding {
  /**
   * The root view of the {@code old_app_activity_online_tidal_login.xml} layout file.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view with ID {@code pb}.
   */
  @NonNull
  public final ProgressBar pb;

  /**
   * A view with ID {@code webview}.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, so only bind creates instances, and it never passes a null view.
   */
  private OldAppActivityOnlineTidalLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pb, @NonNull WebView webview) {
    this.rootView = rootView;
    this.pb = pb;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityOnlineTidalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityOnlineTidalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.old_app_activity_online_tidal_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * pb is looked up before webview. If both are missing, only pb is reported.
   */
  @NonNull
  public static OldAppActivityOnlineTidalLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after both lookups have
      // passed.
      return new OldAppActivityOnlineTidalLoginBinding((RelativeLayout) rootView, pb, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
