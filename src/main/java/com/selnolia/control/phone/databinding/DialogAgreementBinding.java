/*
 * Gives typed access to the agreement dialog's views: a title, a message, left and right buttons
 * and two divider views under a LinearLayout root. inflate builds the layout from its resource and
 * passes it to bind, which finds all six children by id in a fixed order. A binding is returned
 * only when each child is present; otherwise bind throws a NullPointerException naming the first
 * id not found.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class DialogAgreementBinding implements ViewBinding {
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

  private DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull Button leftButton,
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
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; the explicit addView then attaches it only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each failed check breaks out with id still set, so the
    // error names the earliest missing view, left_button before title.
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

      // The root is cast rather than looked up, so a layout whose top-level element is not a
      // LinearLayout fails here with a ClassCastException instead of the missing-view error.
      return new DialogAgreementBinding((LinearLayout) rootView, leftButton, line, message,
          rightButton, split, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
