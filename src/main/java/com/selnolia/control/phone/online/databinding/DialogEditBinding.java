/*
 * Binds the dialog_edit layout, which has a title, an EditText named input and ok and cancel
 * buttons under a LinearLayout root. Both inflate overloads route into bind, which looks up the
 * four views in order and passes them to the private constructor. If any view is absent, bind
 * throws a NullPointerException naming the first missing ID.
 */
package com.selnolia.control.phone.online.databinding;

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

import com.selnolia.control.phone.online.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText input;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  private DialogEditBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull EditText input, @NonNull Button ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.input = input;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied, but attaching is deferred to addView, so bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, if cancel and input exist but ok does not,
    // the message names ok and title is not searched.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.input;
      // If the view with this ID is not an EditText, the assignment throws ClassCastException
      // instead of breaking out.
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogEditBinding((LinearLayout) rootView, cancel, input, ok, title);
    }
    // This runs only after a break. getResourceName turns the numeric ID into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
