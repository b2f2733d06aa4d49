/*
 * Binds the one-key installation layout. inflate() builds old_app_activity_app_akey_installation,
 * and bind() requires a TextView install_tips and a RecyclerView rl_installation under a
 * LinearLayout root. It throws a NullPointerException naming the first id not found.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityAppAkeyInstallationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView installTips;

  @NonNull
  public final RecyclerView rlInstallation;

  private OldAppActivityAppAkeyInstallationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView installTips, @NonNull RecyclerView rlInstallation) {
    this.rootView = rootView;
    this.installTips = installTips;
    this.rlInstallation = rlInstallation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityAppAkeyInstallationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityAppAkeyInstallationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, so the returned binding always
    // wraps this layout's root, never the parent.
    View root = inflater.inflate(R.layout.old_app_activity_app_akey_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityAppAkeyInstallationBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the constructor call with id set to the missing view's id, which the
    // lookup below turns into a resource name for the message.
    missingId: {
      id = R.id.install_tips;
      TextView installTips = rootView.findViewById(id);
      if (installTips == null) {
        break missingId;
      }

      id = R.id.rl_installation;
      RecyclerView rlInstallation = rootView.findViewById(id);
      if (rlInstallation == null) {
        break missingId;
      }

      return new OldAppActivityAppAkeyInstallationBinding((LinearLayout) rootView, installTips,
          rlInstallation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
