/*
 * Binds the old_app_apps_linear_install_item layout, whose root is a RelativeLayout, to typed
 * fields, including a CircleProgressBar defined elsewhere in the app. inflate builds the tree and
 * delegates to bind. bind fetches each required child by id and constructs the binding only after
 * all of them are found. Otherwise it throws with the resource name of the first missing id.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.apps.view.CircleProgressBar;

public final class OldAppAppsLinearInstallItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout. getRoot returns it as the item's
   * top-level view.
   */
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
   * The field has the app's own progress view type. bind's assignment therefore fails with
   * ClassCastException if the view at cp_progress has some other class.
   */
  @NonNull
  public final CircleProgressBar cpProgress;

  @NonNull
  public final LinearLayout main;

  /**
   * The constructor is private, so bind is the only entry point, and every field is non-null by
   * the time it is stored.
   */
  private OldAppAppsLinearInstallItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appsIcon, @NonNull ImageView appsSelector, @NonNull TextView appsSubtitle,
      @NonNull TextView appsTitle, @NonNull CircleProgressBar cpProgress,
      @NonNull LinearLayout main) {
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

  /**
   * Inflates with no parent, so the root is detached and has no layout params from a container
   * until one is supplied.
   */
  @NonNull
  public static OldAppAppsLinearInstallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation. When attachToParent is true, addView
   * attaches the root, and parent must not be null.
   */
  @NonNull
  public static OldAppAppsLinearInstallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_apps_linear_install_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind expects the root of this exact layout. It checks the ids in field order, and the first
   * null result ends the search.
   */
  @NonNull
  public static OldAppAppsLinearInstallItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup leaves the block by break, so the construction below runs only when all
    // lookups succeeded.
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
      // findViewById returns the view under the type the assignment asks for. A mismatched class
      // surfaces here as ClassCastException rather than as a null result.
      CircleProgressBar cpProgress = rootView.findViewById(id);
      if (cpProgress == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout. Handing bind some inner view of the item
      // would throw here even if that view held every id.
      return new OldAppAppsLinearInstallItemBinding((RelativeLayout) rootView, appsIcon,
          appsSelector, appsSubtitle, appsTitle, cpProgress, main);
    }
    // Example: if apps_title is absent, id still equals R.id.apps_title, so the message ends with
    // id/apps_title. The later ids cp_progress and main are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
