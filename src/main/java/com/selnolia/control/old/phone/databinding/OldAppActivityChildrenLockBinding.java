/*
 * Binds layout old_app_activity_children_lock, a LinearLayout root, to eleven typed final fields:
 * three RelativeLayouts, four TextViews, a Switch and two ImageViews. Either inflate overload
 * builds the tree and passes it to bind, which can also wrap an existing tree. bind looks up all
 * ten children in a fixed order and calls the private constructor only when each is found;
 * otherwise it throws, naming the first missing id. A returned instance therefore has every field
 * non-null, and none can be reassigned.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityChildrenLockBinding implements ViewBinding {
  /**
   * getRoot returns this as LinearLayout, the class that bind's cast demands of the root.
   */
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

  @NonNull
  public final Switch passwordSwitch;

  @NonNull
  public final TextView protection;

  /**
   * rightIcon and rightIcon2 come from the distinct ids right_icon and right_icon_2, so both must
   * be present in the tree.
   */
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView rightIcon2;

  @NonNull
  public final TextView tvCertification;

  @NonNull
  public final RelativeLayout tvCertificationSet;

  private OldAppActivityChildrenLockBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout changePassword, @NonNull TextView movieCertification,
      @NonNull RelativeLayout movieCertificationSet, @NonNull TextView passwordProtection,
      @NonNull Switch passwordSwitch, @NonNull TextView protection, @NonNull ImageView rightIcon,
      @NonNull ImageView rightIcon2, @NonNull TextView tvCertification,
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
  public static OldAppActivityChildrenLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach. The caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityChildrenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only supplies LayoutParams and the addView
    // below does the attaching. attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.old_app_activity_children_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityChildrenLockBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.change_password;
      // The ten lookups run in a fixed order, and the first null breaks out with id still set to
      // that view's id. Views found before it are discarded.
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
      // findViewById is generic, so a view under password_switch that is not a Switch throws
      // ClassCastException at this assignment instead of reaching the missing-view message.
      Switch passwordSwitch = rootView.findViewById(id);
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

      // The root is cast to LinearLayout only after all ten children are found. A different root
      // class throws ClassCastException here.
      return new OldAppActivityChildrenLockBinding((LinearLayout) rootView, changePassword,
          movieCertification, movieCertificationSet, passwordProtection, passwordSwitch, protection,
          rightIcon, rightIcon2, tvCertification, tvCertificationSet);
    }
    // For example, if right_icon is present but right_icon_2 is not, the first seven lookups
    // succeed, the break leaves id at R.id.right_icon_2, and getResourceName yields its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
