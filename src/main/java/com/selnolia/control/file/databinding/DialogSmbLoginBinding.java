/*
 * Typed view holder for the SMB login dialog layout: a check box, two text fields, two buttons, a
 * title and a View named line, all under a LinearLayout root. The inflate methods build the layout
 * and pass its root to bind. bind resolves the seven children by ID in a fixed order and stops at
 * the first absent one with a NullPointerException that carries its resource name.
 */
package com.selnolia.control.file.databinding;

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

import com.selnolia.control.file.R;

public final class DialogSmbLoginBinding implements ViewBinding {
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

  @NonNull
  public final View line;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  private DialogSmbLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox anonymous,
      @NonNull Button cancel, @NonNull EditText etPassword, @NonNull EditText etUser,
      @NonNull View line, @NonNull Button ok, @NonNull TextView title) {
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
  public static DialogSmbLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmbLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, because attaching through
    // inflate would return the parent instead of the dialog root that bind expects.
    View root = inflater.inflate(R.layout.dialog_smb_login, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmbLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so breaking out leaves id pointing at the missing view.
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

      // The cast assumes the dialog layout's root is a LinearLayout.
      return new DialogSmbLoginBinding((LinearLayout) rootView, anonymous, cancel, etPassword,
          etUser, line, ok, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
