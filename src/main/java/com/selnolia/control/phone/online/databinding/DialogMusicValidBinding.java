/*
 * Binds a dialog layout rooted at a RelativeLayout and exposes a confirm Button, an ImageView
 * ivCancel, and tvNoAccount and tvTitle TextViews. inflate builds the tree and passes its root to
 * bind. bind looks up the four ids in order, throws a NullPointerException naming the first one
 * missing, and only then casts the root to RelativeLayout.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class DialogMusicValidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvNoAccount;

  @NonNull
  public final TextView tvTitle;

  private DialogMusicValidBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivCancel, @NonNull TextView tvNoAccount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivCancel = ivCancel;
    this.tvNoAccount = tvNoAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicValidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attachToParent true with
    // a null parent fails on addView next.
    View root = inflater.inflate(R.layout.dialog_music_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicValidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_no_account;
      TextView tvNoAccount = rootView.findViewById(id);
      if (tvNoAccount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here, after all
      // four children were found.
      return new DialogMusicValidBinding((RelativeLayout) rootView, btnConfirm, ivCancel,
          tvNoAccount, tvTitle);
    }
    // id is the first absent view, e.g. R.id.iv_cancel when btn_confirm exists but iv_cancel does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
