/*
 * Gives typed access to the views of the fragment_children_lock layout: a FrameLayout root holding
 * three RelativeLayout rows, four text views, a Switch and two icons. The inflate overloads create
 * the tree and defer to bind, which resolves ten ids one by one; only when all are present does it
 * call the private constructor, so every public field is non-null for the life of the binding. An
 * absent id ends in a NullPointerException that names it.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentChildrenLockBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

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

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView rightIcon2;

  @NonNull
  public final TextView tvCertification;

  @NonNull
  public final RelativeLayout tvCertificationSet;

  /**
   * Only stores references; every argument has already been checked non-null by bind.
   */
  private FragmentChildrenLockBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildrenLockBinding inflate(@NonNull LayoutInflater inflater) {
    // For use when there is no container yet: the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildrenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_children_lock, parent, false);
    // When true, parent must not be null; the root is added with addView after inflation rather
    // than by the inflater itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildrenLockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block replaces a chain of early returns: any failed lookup breaks out with id
    // still holding the id it searched for. Order matters only for the message; with right_icon
    // and right_icon_2 both absent, right_icon is reported because it is checked first.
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

      // Arguments follow the constructor's parameter order, which is alphabetical by field name;
      // adding a view means changing both in step.
      return new FragmentChildrenLockBinding((FrameLayout) rootView, changePassword,
          movieCertification, movieCertificationSet, passwordProtection, passwordSwitch, protection,
          rightIcon, rightIcon2, tvCertification, tvCertificationSet);
    }
    // getResourceName yields the full resource name, so an absent password_switch shows up as a
    // name ending in id/password_switch rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
