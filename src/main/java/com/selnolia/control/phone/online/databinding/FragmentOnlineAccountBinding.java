/*
 * Wraps the fragment_online_account layout, whose root must be a RelativeLayout, and holds five
 * child views in final fields, among them a RecyclerView and a RoundedImageView. inflate creates
 * the root view and bind resolves each ID against it. The instance is built only when all five are
 * present; otherwise bind throws naming the first absent ID.
 */
package com.selnolia.control.phone.online.databinding;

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
import com.selnolia.control.phone.online.R;

public final class FragmentOnlineAccountBinding implements ViewBinding {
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
   * Only bind calls this, so every argument has already passed its null check.
   */
  private FragmentOnlineAccountBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentOnlineAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; it then only fails to supply layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_online_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineAccountBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookup order runs from logo_account to user_name, and a break stops at the first null, so at
    // most one missing ID is ever reported.
    missingId: {
      id = R.id.logo_account;
      // The element with ID logo_account must be a RoundedImageView or subclass, or this
      // assignment throws ClassCastException instead of reaching the missing-view path.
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

      // Succeeds only if the view given to bind is itself a RelativeLayout; a different root type
      // throws ClassCastException here.
      return new FragmentOnlineAccountBinding((RelativeLayout) rootView, logoAccount, logout,
          rlSetting, status, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
