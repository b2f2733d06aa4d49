/*
 * Binds the change-password dialog: three text inputs for the old password, the new one and its
 * confirmation, plus a title, a divider, and ok and cancel buttons. inflate passes the layout to
 * bind, which looks up all seven children by id in a set order. If one is absent, bind throws a
 * NullPointerException naming the first that is missing, so a binding is built only from a full
 * set. The binding holds view references only, so reading or checking the entered text is left to
 * its callers.
 */
package com.selnolia.control.phone.databinding;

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

import com.selnolia.control.phone.R;

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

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

  private DialogChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull EditText confirmation, @NonNull View line, @NonNull EditText newPwd,
      @NonNull Button ok, @NonNull EditText oldPwd, @NonNull TextView title) {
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
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params, the same as passing a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below, which runs only when asked and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order runs alphabetically by id, cancel through title, and decides which name is
    // reported when several views are absent.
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

      // The cast ties this binding to a layout whose root element is a LinearLayout; any other
      // root fails here with a ClassCastException.
      return new DialogChangePasswordBinding((LinearLayout) rootView, cancel, confirmation, line,
          newPwd, ok, oldPwd, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
