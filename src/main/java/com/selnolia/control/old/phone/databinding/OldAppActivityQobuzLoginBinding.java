/*
 * Wraps the views of the old_app_activity_qobuz_login layout in one object, with a final non-null
 * field for each view: two EditTexts, an ImageButton, an ImageView and two TextViews under a
 * RelativeLayout root. Callers either inflate the layout, which hands the fresh root to bind, or
 * call bind on a root they already hold. bind resolves every view before the constructor runs, so
 * a built instance never holds an unresolved view.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;

public final class OldAppActivityQobuzLoginBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private OldAppActivityQobuzLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton clear, @NonNull EditText password, @NonNull TextView qobuzLogin,
      @NonNull TextView qobuzSignup, @NonNull EditText userName, @NonNull ImageView visible) {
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
  public static OldAppActivityQobuzLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityQobuzLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below, so parent here
    // only supplies layout params. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.old_app_activity_qobuz_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityQobuzLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before its test, so a break leaves id at the first missing view, and a
    // return from inside the block skips the throw. For example, if both password and userName are
    // absent, the lookups stop at password and the message names it.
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

      // The cast of rootView throws ClassCastException when the root is not a RelativeLayout.
      return new OldAppActivityQobuzLoginBinding((RelativeLayout) rootView, clear, password,
          qobuzLogin, qobuzSignup, userName, visible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
