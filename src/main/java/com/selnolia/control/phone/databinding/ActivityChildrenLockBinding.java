/*
 * Binds the children-lock settings layout: password and certification rows, their labels, a
 * SwitchMaterial and two icons. inflate creates the view tree from the layout and calls bind. bind
 * looks up all ten ids under the root in order and throws a NullPointerException naming the first
 * one missing, so a binding is returned only with every field set. The root is cast to
 * LinearLayout, and the final fields are live references through which callers read and change
 * those views.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selnolia.control.phone.R;

public final class ActivityChildrenLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout changePassword;

  @NonNull
  public final TextView movieCertification;

  @NonNull
  public final RelativeLayout movieCertificationSet;

  @NonNull
  public final TextView passwordProtection;

  /**
   * Typed as the Material library's SwitchMaterial, so the view with id password_switch must be
   * that class or a subclass; a plain Switch there would throw ClassCastException in bind.
   */
  @NonNull
  public final SwitchMaterial passwordSwitch;

  @NonNull
  public final TextView protection;

  /**
   * rightIcon and rightIcon2 come from the separate ids right_icon and right_icon_2 and are
   * distinct views.
   */
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView rightIcon2;

  @NonNull
  public final TextView tvCertification;

  @NonNull
  public final RelativeLayout tvCertificationSet;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityChildrenLockBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout changePassword, @NonNull TextView movieCertification,
      @NonNull RelativeLayout movieCertificationSet, @NonNull TextView passwordProtection,
      @NonNull SwitchMaterial passwordSwitch, @NonNull TextView protection,
      @NonNull ImageView rightIcon, @NonNull ImageView rightIcon2, @NonNull TextView tvCertification,
      @NonNull RelativeLayout tvCertificationSet) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.movieCertification = movieCertification;
    this.movieCertificationSet = movieCertificationSet;
    this.passwordProtection = passwordProtection;
    this.passwordSwitch = passwordSwitch;
    this.protection = protection;
    this.rightIcon = rightIcon;
    this.rightIcon2 = rightIcon2;
    this.tvCertification = tvCertification;
    this.tvCertificationSet = tvCertificationSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildrenLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildrenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent, while parent still
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_children_lock, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildrenLockBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ten lookups run from change_password to tv_certification_set. If only tv_certification and
    // password_switch are missing, the message names password_switch, the earlier of the two.
    missingId: {
      id = R.id.change_password;
      RelativeLayout changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.movie_certification;
      TextView movieCertification = rootView.findViewById(id);
      if (movieCertification == null) {
        break missingId;
      }

      id = R.id.movie_certification_set;
      RelativeLayout movieCertificationSet = rootView.findViewById(id);
      if (movieCertificationSet == null) {
        break missingId;
      }

      id = R.id.password_protection;
      TextView passwordProtection = rootView.findViewById(id);
      if (passwordProtection == null) {
        break missingId;
      }

      id = R.id.password_switch;
      SwitchMaterial passwordSwitch = rootView.findViewById(id);
      if (passwordSwitch == null) {
        break missingId;
      }

      id = R.id.protection;
      TextView protection = rootView.findViewById(id);
      if (protection == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon_2;
      ImageView rightIcon2 = rootView.findViewById(id);
      if (rightIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_certification;
      TextView tvCertification = rootView.findViewById(id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tv_certification_set;
      RelativeLayout tvCertificationSet = rootView.findViewById(id);
      if (tvCertificationSet == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and runs only after all ten children were found.
      return new ActivityChildrenLockBinding((LinearLayout) rootView, changePassword,
          movieCertification, movieCertificationSet, passwordProtection, passwordSwitch, protection,
          rightIcon, rightIcon2, tvCertification, tvCertificationSet);
    }
    // When control leaves the block by break, id still holds the value of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
