/*
 * Holds typed references to the old_app_dialog_conform layout, which carries the same six child
 * ids as the agreement dialog: left and right buttons, the plain views line and split, and title
 * and message texts, under a LinearLayout root. inflate builds the tree and hands its root to
 * bind. bind finds each child and calls the private constructor only when all six exist.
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

public final class OldAppDialogConformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: callers read it directly, and bind fills it only with a view it actually
   * found.
   */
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

  private OldAppDialogConformBinding(@NonNull LinearLayout rootView, @NonNull Button leftButton,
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
  public static OldAppDialogConformBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogConformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_dialog_conform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root whether or not it was attached, because inflate ran with
    // attach false.
    return bind(root);
  }

  @NonNull
  public static OldAppDialogConformBinding bind(@NonNull View rootView) {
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

      // Each argument was checked non-null above; the cast throws ClassCastException when the root
      // is not a LinearLayout.
      return new OldAppDialogConformBinding((LinearLayout) rootView, leftButton, line, message,
          rightButton, split, title);
    }
    // Example: with only title missing, the five earlier lookups pass and id is R.id.title at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
