/*
 * Holds typed references to the children of the old_app_dialog_agreement layout: two buttons, two
 * plain views and two text views under a LinearLayout root. Both inflate overloads build the view
 * tree and hand its root to bind. bind finds each child by id before calling the private
 * constructor, so an instance exists only when all six children were found.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppDialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final View line;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final View split;

  @NonNull
  public final TextView title;

  private OldAppDialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull Button leftButton,
      @NonNull View line, @NonNull TextView message, @NonNull Button rightButton,
      @NonNull View split, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.line = line;
    this.message = message;
    this.rightButton = rightButton;
    this.split = split;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, because LayoutInflater returns the parent
    // rather than the new root when it attaches itself, and bind needs the root; parent is still
    // passed so it can supply layout parameters.
    View root = inflater.inflate(R.layout.old_app_dialog_agreement, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.left_button;
      Button leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.split;
      View split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new OldAppDialogAgreementBinding((LinearLayout) rootView, leftButton, line, message,
          rightButton, split, title);
    }
    // Example: if left_button, line and message are found but right_button is not, id still holds
    // R.id.right_button at the break, so that resource's name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
