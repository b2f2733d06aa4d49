/*
 * Binds the dialog_sound_create_playlist layout, whose root is cast to LinearLayout, and exposes
 * its cancel and confirm buttons, name field, check row, check icon and title as fields. Whichever
 * inflate overload is used, the view ends up in bind. bind resolves six IDs in sequence and throws
 * at the first one the tree lacks, so a returned object holds no null view.
 */
package com.selnolia.soundcloud.databinding;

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

import com.selnolia.soundcloud.R;

public final class DialogSoundCreatePlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView title;

  /**
   * Receives views that bind has already resolved; no checks are repeated here.
   */
  private DialogSoundCreatePlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull LinearLayout checkLayout,
      @NonNull EditText etName, @NonNull ImageView ivCheck, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.checkLayout = checkLayout;
    this.etName = etName;
    this.ivCheck = ivCheck;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent is available to turn the root's
    // layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater does not attach, it returns the inflated root rather than parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.dialog_sound_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundCreatePlaylistBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that could not be found.
    int id;
    // btn_cancel is checked first and title last. If check_layout is missing, for example, id is
    // left at R.id.check_layout, and et_name, iv_check and title are skipped.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.check_layout;
      LinearLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only if all six views were found.
      return new DialogSoundCreatePlaylistBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          checkLayout, etName, ivCheck, title);
    }
    // The exception message ends with the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
