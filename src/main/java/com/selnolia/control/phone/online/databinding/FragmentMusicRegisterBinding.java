/*
 * Wraps the fragment_music_register layout, whose root must be a FrameLayout, and holds seven
 * child views in final fields, including three EditText inputs. It mirrors the login binding's
 * shape with one extra field, et_password_again. inflate produces the root and passes it to bind,
 * which either returns a fully populated instance or throws on the first missing ID.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class FragmentMusicRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  @NonNull
  public final ImageView tvTitle;

  /**
   * Private, with arguments in the same order as the final call in bind; the two must change
   * together when a view is added or removed.
   */
  private FragmentMusicRegisterBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView createAccount, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull EditText etPasswordAgain, @NonNull TextView tvNoAccount, @NonNull ImageView tvTitle) {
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only shapes layout params; when true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_music_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The ID constants such as btn_confirm and et_name are the same values the login binding uses,
    // and lookups stay correct because each search covers only this rootView's own tree. A break
    // carries the last assigned id to the throw below.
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

      // Checked after et_password, so with both missing the error names et_password, not this
      // view.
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

      // Requires rootView itself to be a FrameLayout, otherwise ClassCastException is thrown after
      // all lookups pass.
      return new FragmentMusicRegisterBinding((FrameLayout) rootView, btnConfirm, createAccount,
          etName, etPassword, etPasswordAgain, tvNoAccount, tvTitle);
    }
    // getResourceName gives the readable package:type/entry form of id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
