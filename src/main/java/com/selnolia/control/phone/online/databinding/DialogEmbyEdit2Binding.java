/*
 * Wraps a dialog layout whose root is a LinearLayout and exposes its cancel and ok Buttons, its
 * two EditText inputs and its TextView title as final fields. inflate builds the tree without
 * attaching it through the inflater and then calls bind. bind can also be called on a tree built
 * elsewhere; it checks the five ids in order and only then casts the root.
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

public final class DialogEmbyEdit2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  private DialogEmbyEdit2Binding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull EditText input1, @NonNull EditText input2, @NonNull Button ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.input1 = input1;
    this.input2 = input2;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmbyEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmbyEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here returns the inflated root itself; attaching is done by hand next, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_emby_edit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmbyEdit2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.input1;
      EditText input1 = rootView.findViewById(id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input2;
      EditText input2 = rootView.findViewById(id);
      if (input2 == null) {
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

      // The cast runs after all five lookups succeed, so a layout whose root is not a LinearLayout
      // fails with ClassCastException rather than the missing-view error.
      return new DialogEmbyEdit2Binding((LinearLayout) rootView, cancel, input1, input2, ok, title);
    }
    // Only reached through a break; id is the first absent view, e.g. R.id.input2 when cancel and
    // input1 exist but input2 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
