/*
 * Binds the children-lock login layout, a Button and an EditText, to typed fields. inflate builds
 * the tree and calls bind. bind finds both ids under the root and either returns the binding or
 * throws a NullPointerException naming the first missing id, with identity checked before
 * identity_password.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityChildrenLockLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button identity;

  /**
   * The binding keeps the EditText itself, not its text, so getText on it returns whatever is
   * typed at the moment of the call.
   */
  @NonNull
  public final EditText identityPassword;

  private ActivityChildrenLockLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button identity, @NonNull EditText identityPassword) {
    this.rootView = rootView;
    this.identity = identity;
    this.identityPassword = identityPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildrenLockLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildrenLockLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_children_lock_login, parent, false);
    // True with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildrenLockLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.identity;
      Button identity = rootView.findViewById(id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.identity_password;
      EditText identityPassword = rootView.findViewById(id);
      if (identityPassword == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other class throws
      // ClassCastException.
      return new ActivityChildrenLockLoginBinding((LinearLayout) rootView, identity,
          identityPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
