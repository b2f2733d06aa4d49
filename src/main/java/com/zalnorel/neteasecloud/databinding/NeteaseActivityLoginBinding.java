/*
 * Gives typed access to the netease_activity_login layout: a rounded image under code, three text
 * views and a progress bar, all held by final fields fixed at construction. Both inflate overloads
 * funnel into bind, which looks up each id under the given root. Only when all five are found does
 * bind call the private constructor; otherwise it throws, naming the first absent id.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NeteaseActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView code;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView termsService;

  private NeteaseActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView code, @NonNull TextView description,
      @NonNull TextView privacyAgreement, @NonNull ProgressBar progressBar,
      @NonNull TextView termsService) {
    this.rootView = rootView;
    this.code = code;
    this.description = description;
    this.privacyAgreement = privacyAgreement;
    this.progressBar = progressBar;
    this.termsService = termsService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, not parent.
    // Attaching, if requested, is done by the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.netease_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the id whose lookup failed. For example, if privacyAgreement is absent the message
    // ends with the resource name of R.id.privacyAgreement, even if termsService is missing too.
    missingId: {
      id = R.id.code;
      RoundedImageView code = (RoundedImageView) rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.privacyAgreement;
      TextView privacyAgreement = (TextView) rootView.findViewById(id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.termsService;
      TextView termsService = (TextView) rootView.findViewById(id);
      if (termsService == null) {
        break missingId;
      }

      return new NeteaseActivityLoginBinding((RelativeLayout) rootView, code, description,
          privacyAgreement, progressBar, termsService);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
