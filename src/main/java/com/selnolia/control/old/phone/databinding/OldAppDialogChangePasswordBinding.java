/*
 * Holds typed references to the old_app_dialog_change_password layout: three EditText fields
 * (oldPwd, newPwd, confirmation), cancel and ok buttons, a plain view and a title, all under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up all seven
 * ids in alphabetical order and calls the private constructor only when each one was found.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppDialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * As with the other two EditText fields, only the view is held; bind neither reads nor checks
   * any text.
   */
  @NonNull
  public final EditText confirmation;

  @NonNull
  public final View line;

  @NonNull
  public final EditText newPwd;

  @NonNull
  public final Button ok;

  @NonNull
  public final EditText oldPwd;

  @NonNull
  public final TextView title;

  private OldAppDialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancel, @NonNull EditText confirmation, @NonNull View line,
      @NonNull EditText newPwd, @NonNull Button ok, @NonNull EditText oldPwd,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmation = confirmation;
    this.line = line;
    this.newPwd = newPwd;
    this.ok = ok;
    this.oldPwd = oldPwd;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root instead of parent, which bind requires;
    // attaching follows as a separate step.
    View root = inflater.inflate(R.layout.old_app_dialog_change_password, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirmation;
      EditText confirmation = rootView.findViewById(id);
      if (confirmation == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.new_pwd;
      EditText newPwd = rootView.findViewById(id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // Checked after ok, so a layout missing both ok and old_pwd reports ok, because the first
      // failed lookup ends the block.
      id = R.id.old_pwd;
      EditText oldPwd = rootView.findViewById(id);
      if (oldPwd == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new OldAppDialogChangePasswordBinding((LinearLayout) rootView, cancel, confirmation,
          line, newPwd, ok, oldPwd, title);
    }
    // getResourceName returns the package:type/entry form of id, which names the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
