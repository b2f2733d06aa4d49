/*
 * Binds the activity_app_akey_installation layout, exposing the install_tips text and the
 * rl_installation list under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind returns a binding only when both views are found. Otherwise it throws a
 * NullPointerException naming the missing one.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityAppAkeyInstallationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView installTips;

  @NonNull
  public final RecyclerView rlInstallation;

  private ActivityAppAkeyInstallationBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAppAkeyInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppAkeyInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attachment, if requested, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_akey_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppAkeyInstallationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.install_tips;
      TextView installTips = rootView.findViewById(id);
      if (installTips == null) {
        break missingId;
      }

      // Looked up after install_tips, so when both views are missing the error names install_tips.
      id = R.id.rl_installation;
      RecyclerView rlInstallation = rootView.findViewById(id);
      if (rlInstallation == null) {
        break missingId;
      }

      return new ActivityAppAkeyInstallationBinding((LinearLayout) rootView, installTips,
          rlInstallation);
    }
    // Converts the failing ID into its resource name; for example, a missing list gives
    // com.selnolia.control.phone:id/rl_installation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
