/*
 * Binds the views of the apps_linear_install_item layout: a RelativeLayout root with two
 * ImageViews, two TextViews, a CircleProgressBar and a LinearLayout with the id main. inflate
 * inflates the layout and hands the root to bind, and bind can also be called on an existing root.
 * bind looks up the six ids in order and constructs the holder only when every one is found;
 * otherwise it throws with the name of the first missing id.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.view.CircleProgressBar;

public final class AppsLinearInstallItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appsIcon;

  @NonNull
  public final ImageView appsSelector;

  @NonNull
  public final TextView appsSubtitle;

  @NonNull
  public final TextView appsTitle;

  /**
   * Typed as the app's own CircleProgressBar, so the layout element with id cp_progress must be
   * that class or a subclass.
   */
  @NonNull
  public final CircleProgressBar cpProgress;

  @NonNull
  public final LinearLayout main;

  private AppsLinearInstallItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appsIcon, @NonNull ImageView appsSelector,
      @NonNull TextView appsSubtitle, @NonNull TextView appsTitle,
      @NonNull CircleProgressBar cpProgress, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.appsIcon = appsIcon;
    this.appsSelector = appsSelector;
    this.appsSubtitle = appsSubtitle;
    this.appsTitle = appsTitle;
    this.cpProgress = cpProgress;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsLinearInstallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsLinearInstallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout root; attaching happens only through
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.apps_linear_install_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsLinearInstallItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed check breaks out with id holding the id just tried; if only cp_progress is
    // missing, the first four lookups succeed and the message names cp_progress.
    missingId: {
      id = R.id.apps_icon;
      ImageView appsIcon = rootView.findViewById(id);
      if (appsIcon == null) {
        break missingId;
      }

      id = R.id.apps_selector;
      ImageView appsSelector = rootView.findViewById(id);
      if (appsSelector == null) {
        break missingId;
      }

      id = R.id.apps_subtitle;
      TextView appsSubtitle = rootView.findViewById(id);
      if (appsSubtitle == null) {
        break missingId;
      }

      id = R.id.apps_title;
      TextView appsTitle = rootView.findViewById(id);
      if (appsTitle == null) {
        break missingId;
      }

      id = R.id.cp_progress;
      // The assignment casts the found view to CircleProgressBar, so a different view type under
      // this id throws ClassCastException instead of reaching the null check.
      CircleProgressBar cpProgress = rootView.findViewById(id);
      if (cpProgress == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new AppsLinearInstallItemBinding((RelativeLayout) rootView, appsIcon, appsSelector,
          appsSubtitle, appsTitle, cpProgress, main);
    }
    // The resource name gives a readable id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
