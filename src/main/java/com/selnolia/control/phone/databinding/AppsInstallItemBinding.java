/*
 * Binds the views of the apps_install_item layout: a RelativeLayout root holding two ImageViews,
 * two TextViews, the btn_install Button and a LinearLayout with the id main. Instances come either
 * from inflate, which inflates the layout and forwards the root, or from bind on an existing root.
 * bind resolves the six ids in the order the fields are declared and builds the holder only when
 * all of them are found.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class AppsInstallItemBinding implements ViewBinding {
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

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final LinearLayout main;

  private AppsInstallItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appsIcon,
      @NonNull ImageView appsSelector, @NonNull TextView appsSubtitle, @NonNull TextView appsTitle,
      @NonNull Button btnInstall, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.appsIcon = appsIcon;
    this.appsSelector = appsSelector;
    this.appsSubtitle = appsSubtitle;
    this.appsTitle = appsTitle;
    this.btnInstall = btnInstall;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsInstallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsInstallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; passing true for attachToParent with a
    // null parent fails at the addView call.
    View root = inflater.inflate(R.layout.apps_install_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsInstallItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out leaves id at the lookup that failed and skips the return to reach the throw;
    // for example, if the first four views exist but btn_install does not, id is R.id.btn_install.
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

      id = R.id.btn_install;
      // findViewById returns its result typed to match this variable, so a view with this id that
      // is not a Button throws ClassCastException here rather than giving null.
      Button btnInstall = rootView.findViewById(id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new AppsInstallItemBinding((RelativeLayout) rootView, appsIcon, appsSelector,
          appsSubtitle, appsTitle, btnInstall, main);
    }
    // Converts the failing id into its resource name, so the exception names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
