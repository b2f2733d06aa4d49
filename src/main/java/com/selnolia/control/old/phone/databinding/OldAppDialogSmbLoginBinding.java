/*
 * Binds the SMB login dialog layout, exposing its anonymous check box, user and password fields,
 * divider, OK and cancel buttons, and title as typed final fields. Either inflate overload
 * inflates the layout without attaching it, optionally adds it to the parent, then calls bind.
 * bind looks up all seven children by id in a fixed order and builds the instance only once every
 * lookup has succeeded; the first failure throws.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppDialogSmbLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox anonymous;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUser;

  /**
   * Held as a plain View, so a view of any type carrying the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  private OldAppDialogSmbLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox anonymous, @NonNull Button cancel, @NonNull EditText etPassword,
      @NonNull EditText etUser, @NonNull View line, @NonNull Button ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.anonymous = anonymous;
    this.cancel = cancel;
    this.etPassword = etPassword;
    this.etUser = etUser;
    this.line = line;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppDialogSmbLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogSmbLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root itself while still letting
    // the parent supply its layout params.
    View root = inflater.inflate(R.layout.old_app_dialog_smb_login, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogSmbLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run anonymous, cancel, et_password, et_user, line, ok, title; with et_user and title
    // both absent, the break at et_user leaves id pointing there, so only et_user is named.
    missingId: {
      id = R.id.anonymous;
      CheckBox anonymous = rootView.findViewById(id);
      if (anonymous == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = rootView.findViewById(id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new OldAppDialogSmbLoginBinding((LinearLayout) rootView, anonymous, cancel, etPassword,
          etUser, line, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
