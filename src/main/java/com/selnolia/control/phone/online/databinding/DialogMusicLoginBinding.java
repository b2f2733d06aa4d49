/*
 * Exposes the children of a dialog layout rooted at a LinearLayout: a confirm Button,
 * createAccount and tvNoAccount TextViews, etName and etPassword EditTexts, and an ImageView
 * tvTitle. inflate builds the tree and hands its root to bind. bind fetches the six ids one by one
 * and throws a NullPointerException naming the first absent one. It casts the root only when all
 * are present, so every instance holds non-null views.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class DialogMusicLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvNoAccount;

  /**
   * tvTitle is typed as ImageView, not TextView, so the view under this id must be an ImageView or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvTitle;

  private DialogMusicLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView createAccount, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull TextView tvNoAccount, @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.createAccount = createAccount;
    this.etName = etName;
    this.etPassword = etPassword;
    this.tvNoAccount = tvNoAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false for the inflater, so the return value is the layout root; attachment, when
    // asked for, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_music_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.create_account;
      TextView createAccount = rootView.findViewById(id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_no_account;
      TextView tvNoAccount = rootView.findViewById(id);
      if (tvNoAccount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ImageView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogMusicLoginBinding((LinearLayout) rootView, btnConfirm, createAccount, etName,
          etPassword, tvNoAccount, tvTitle);
    }
    // For example, a layout with btn_confirm and create_account but no et_name reports et_name,
    // even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
