/*
 * Binds the old_app_activity_online_account layout, whose RelativeLayout root holds five required
 * views: a RoundedImageView, a Button, a RecyclerView and two TextViews. inflate builds the tree
 * and passes it to bind, which finds each view by ID in order. bind throws as soon as one view is
 * not found, naming it, so a returned binding always has every field set.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;

public final class OldAppActivityOnlineAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView logoAccount;

  @NonNull
  public final Button logout;

  @NonNull
  public final RecyclerView rlSetting;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind is the only caller and passes only references it has checked.
   */
  private OldAppActivityOnlineAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView logoAccount, @NonNull Button logout,
      @NonNull RecyclerView rlSetting, @NonNull TextView status, @NonNull TextView userName) {
    this.rootView = rootView;
    this.logoAccount = logoAccount;
    this.logout = logout;
    this.rlSetting = rlSetting;
    this.status = status;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityOnlineAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityOnlineAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view this layout's root; attaching to the parent is done by
    // addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.old_app_activity_online_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityOnlineAccountBinding bind(@NonNull View rootView) {
    // Left holding the failing ID when the block is exited early.
    int id;
    // Example: if user_name is the only missing view, the first four lookups succeed, id is
    // R.id.user_name at the break, and the message ends in id/user_name.
    missingId: {
      id = R.id.logo_account;
      RoundedImageView logoAccount = rootView.findViewById(id);
      if (logoAccount == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RecyclerView rlSetting = rootView.findViewById(id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the bound view has a different
      // root type.
      return new OldAppActivityOnlineAccountBinding((RelativeLayout) rootView, logoAccount, logout,
          rlSetting, status, userName);
    }
    // Converts the remaining int ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
