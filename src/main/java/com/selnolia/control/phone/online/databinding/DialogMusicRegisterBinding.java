/*
 * Gives typed access to a dialog layout rooted at a LinearLayout. It exposes a confirm Button,
 * createAccount and tvNoAccount TextViews, three EditTexts (etName, etPassword and
 * etPasswordAgain) and an ImageView tvTitle. inflate creates the tree and passes its root to bind,
 * which resolves the seven ids in order, throws a NullPointerException naming the first that is
 * absent, and then casts the root. Because the constructor is private, bind is the only place
 * instances come from.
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

public final class DialogMusicRegisterBinding implements ViewBinding {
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
  public final EditText etPasswordAgain;

  @NonNull
  public final TextView tvNoAccount;

  /**
   * tvTitle holds an ImageView; bind throws ClassCastException if the view under R.id.tv_title is
   * of another type.
   */
  @NonNull
  public final ImageView tvTitle;

  private DialogMusicRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView createAccount, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull EditText etPasswordAgain, @NonNull TextView tvNoAccount,
      @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.createAccount = createAccount;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.tvNoAccount = tvNoAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; this keeps the return value the layout root, and any given
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.dialog_music_register, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicRegisterBinding bind(@NonNull View rootView) {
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

      id = R.id.et_password_again;
      EditText etPasswordAgain = rootView.findViewById(id);
      if (etPasswordAgain == null) {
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

      // Reached only when all seven lookups succeeded; the LinearLayout cast is the final check.
      return new DialogMusicRegisterBinding((LinearLayout) rootView, btnConfirm, createAccount,
          etName, etPassword, etPasswordAgain, tvNoAccount, tvTitle);
    }
    // For example, if et_password_again is the only missing id, the error names it after the first
    // four lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
