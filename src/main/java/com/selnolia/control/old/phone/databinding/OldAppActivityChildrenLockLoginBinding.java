/*
 * Binds layout old_app_activity_children_lock_login, a LinearLayout root, to a Button and an
 * EditText held in final fields. Both inflate overloads delegate to bind, which finds the two
 * views by id and builds the binding through the private constructor, or throws if either is
 * missing.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityChildrenLockLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button identity;

  @NonNull
  public final EditText identityPassword;

  private OldAppActivityChildrenLockLoginBinding(@NonNull LinearLayout rootView,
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
  public static OldAppActivityChildrenLockLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityChildrenLockLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams, because attach is false here. addView attaches
    // afterwards when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.old_app_activity_children_lock_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityChildrenLockLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.identity;
      Button identity = rootView.findViewById(id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.identity_password;
      // Reached only if identity was found. If both views are missing, the error names identity,
      // the first one checked.
      EditText identityPassword = rootView.findViewById(id);
      if (identityPassword == null) {
        break missingId;
      }

      return new OldAppActivityChildrenLockLoginBinding((LinearLayout) rootView, identity,
          identityPassword);
    }
    // For example, a tree without identity_password leaves id at R.id.identity_password, and the
    // exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
