/*
 * Exposes the child views of the old_app_apps_install_item layout, whose root is a RelativeLayout,
 * as final typed fields. The inflate overloads create the tree and call bind. bind resolves each
 * required id in turn and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;

public final class OldAppAppsInstallItemBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to RelativeLayout, and getRoot returns it. Callers
   * that inflate without a parent must add this view to a container themselves.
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

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final LinearLayout main;

  /**
   * The constructor is reachable only through bind, which has already checked every argument for
   * null. It copies the references without further work.
   */
  private OldAppAppsInstallItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appsIcon, @NonNull ImageView appsSelector, @NonNull TextView appsSubtitle,
      @NonNull TextView appsTitle, @NonNull Button btnInstall, @NonNull LinearLayout main) {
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

  /**
   * Shortcut for inflating with no parent and no attaching. The root therefore gets no layout
   * params from a container until it is added to one.
   */
  @NonNull
  public static OldAppAppsInstallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The parent is used at inflation only to create
   * layout params; adding to it is done by addView afterwards.
   */
  @NonNull
  public static OldAppAppsInstallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_apps_install_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order of the fields, and the first one that returns null ends the
   * search.
   */
  @NonNull
  public static OldAppAppsInstallItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id left on
    // the lookup that failed.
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
      Button btnInstall = rootView.findViewById(id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires that rootView really is this layout's root. Another
      // view that happens to contain the same ids would fail here with ClassCastException.
      return new OldAppAppsInstallItemBinding((RelativeLayout) rootView, appsIcon, appsSelector,
          appsSubtitle, appsTitle, btnInstall, main);
    }
    // Example: a layout variant without btn_install breaks out with id equal to R.id.btn_install,
    // so the message ends with id/btn_install. The check for main is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
