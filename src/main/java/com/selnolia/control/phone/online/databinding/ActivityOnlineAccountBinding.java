/*
 * Gives typed access to the activity_online_account layout: a RelativeLayout root holding an
 * avatar image, a logout button, a settings RecyclerView and two text views. Both inflate
 * overloads pass the new tree to bind, which checks all five ids in order and throws if one is
 * missing. The object just holds the found views in final fields set by its constructor.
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

public final class ActivityOnlineAccountBinding implements ViewBinding {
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

  private ActivityOnlineAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView logoAccount, @NonNull Button logout, @NonNull RecyclerView rlSetting,
      @NonNull TextView status, @NonNull TextView userName) {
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
  public static ActivityOnlineAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root, not the parent, reaches bind; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_online_account, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw, so a parent is required in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineAccountBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks here, so the constructor runs only when all five views were found.
    missingId: {
      id = R.id.logo_account;
      RoundedImageView logoAccount = rootView.findViewById(id);
      if (logoAccount == null) {
        break missingId;
      }

      id = R.id.logout;
      // A view with this id that is not a Button makes this assignment throw ClassCastException.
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityOnlineAccountBinding((RelativeLayout) rootView, logoAccount, logout,
          rlSetting, status, userName);
    }
    // id still names the failed lookup, for example R.id.status, so the message carries that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
