/*
 * Turns an inflated old_app_apps_linear_item layout into an object with a typed field for each
 * required child. This includes two buttons alongside the icon, selector and text views. The
 * inflate overloads create the tree and pass it to bind. bind finds each id in turn and either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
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

public final class OldAppAppsLinearItemBinding implements ViewBinding {
  /**
   * This is the RelativeLayout that bind received. getRoot returns it so the caller can place the
   * whole item.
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
   * This button and btnDel are separate fields because their ids differ. Each gets its own null
   * check in bind.
   */
  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final LinearLayout main;

  /**
   * The constructor is private, so a binding exists only after bind has found every view. It
   * assigns the references and nothing else.
   */
  private OldAppAppsLinearItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appsIcon, @NonNull ImageView appsSelector, @NonNull TextView appsSubtitle,
      @NonNull TextView appsTitle, @NonNull Button btnClear, @NonNull Button btnDel,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.appsIcon = appsIcon;
    this.appsSelector = appsSelector;
    this.appsSubtitle = appsSubtitle;
    this.appsTitle = appsTitle;
    this.btnClear = btnClear;
    this.btnDel = btnDel;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, so the caller decides where the root goes and what
   * layout params it gets.
   */
  @NonNull
  public static OldAppAppsLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params at inflation without receiving the view.
   * attachToParent true then calls addView on it, which needs a non-null parent.
   */
  @NonNull
  public static OldAppAppsLinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_apps_linear_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required id under rootView, in field order. rootView must be the layout's root,
   * since it is cast to RelativeLayout on success.
   */
  @NonNull
  public static OldAppAppsLinearItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call. id then
    // keeps the value of the lookup that failed.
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

      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // The cast succeeds only for a RelativeLayout root. Binding an inner view such as main
      // instead would throw ClassCastException.
      return new OldAppAppsLinearItemBinding((RelativeLayout) rootView, appsIcon, appsSelector,
          appsSubtitle, appsTitle, btnClear, btnDel, main);
    }
    // Example: a root that has btn_clear but no btn_del breaks out with id equal to R.id.btn_del,
    // so the message ends with id/btn_del. The lookup for main does not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
