/*
 * Holds typed references to the views of the dialog_box_create_playlist layout: the cancel and
 * confirm texts, the name EditText, a clear ImageView, the title and the tv_number text. inflate
 * creates the layout and delegates to bind, which is the only path to the private constructor.
 * bind resolves all six children in a fixed order and stops at the first absent one, so an
 * instance only ever exists with every field non-null.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.kkbox.R;

public final class DialogBoxCreatePlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNumber;

  private DialogBoxCreatePlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull EditText etName,
      @NonNull ImageView ivClear, @NonNull TextView title, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etName = etName;
    this.ivClear = ivClear;
    this.title = title;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_box_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxCreatePlaylistBinding bind(@NonNull View rootView) {
    int id;
    // id always names the most recent lookup. A break therefore reports exactly the child that was
    // missing, and later children are never examined.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // This is the same title ID as the other dialog layouts, but findViewById searches only this
      // root's subtree, so there is no clash.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six lookups succeed. A root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new DialogBoxCreatePlaylistBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etName, ivClear, title, tvNumber);
    }
    // getResourceName gives the package:type/entry name of the failing ID, so the exception text
    // is readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
