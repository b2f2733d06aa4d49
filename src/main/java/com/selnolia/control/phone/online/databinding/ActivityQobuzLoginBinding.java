/*
 * Binds activity_qobuz_login, a login form with user name and password fields, a clear button, a
 * visibility image, and login and signup text views. bind is also called by
 * ActivityOnlineRootBinding on the included panel inside the online root screen, so the same six
 * lookups run there. inflate feeds a fresh tree to bind. bind either throws, naming the first
 * missing view, or returns a binding with all fields set.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class ActivityQobuzLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton clear;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView qobuzLogin;

  @NonNull
  public final TextView qobuzSignup;

  @NonNull
  public final EditText userName;

  @NonNull
  public final ImageView visible;

  /**
   * Private; only bind creates instances, once all six views are found.
   */
  private ActivityQobuzLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton clear,
      @NonNull EditText password, @NonNull TextView qobuzLogin, @NonNull TextView qobuzSignup,
      @NonNull EditText userName, @NonNull ImageView visible) {
    this.rootView = rootView;
    this.clear = clear;
    this.password = password;
    this.qobuzLogin = qobuzLogin;
    this.qobuzSignup = qobuzSignup;
    this.userName = userName;
    this.visible = visible;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQobuzLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQobuzLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the tree; the optional addView below does, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_qobuz_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQobuzLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookup order decides which view is reported: with clear and password both absent, the
    // message names clear.
    missingId: {
      id = R.id.clear;
      ImageButton clear = (ImageButton) rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = (EditText) rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.qobuz_login;
      TextView qobuzLogin = (TextView) rootView.findViewById(id);
      if (qobuzLogin == null) {
        break missingId;
      }

      id = R.id.qobuz_signup;
      TextView qobuzSignup = (TextView) rootView.findViewById(id);
      if (qobuzSignup == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = (EditText) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.visible;
      ImageView visible = (ImageView) rootView.findViewById(id);
      if (visible == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, including the included panel when this
      // is called from the online root binding.
      return new ActivityQobuzLoginBinding((RelativeLayout) rootView, clear, password, qobuzLogin,
          qobuzSignup, userName, visible);
    }
    // Resolves the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
