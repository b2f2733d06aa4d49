/*
 * Holds typed references to the old_app_dialog_conform_never layout: the six child ids of the
 * conform dialog plus a CheckBox, cb_never, under a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind finds all seven children by id, cb_never first, and constructs the
 * instance through the private constructor only when each exists; otherwise it throws with the
 * name of the first missing id.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppDialogConformNeverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the CheckBox reference is held; bind neither reads nor sets its checked state.
   */
  @NonNull
  public final CheckBox cbNever;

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

  private OldAppDialogConformNeverBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNever, @NonNull Button leftButton, @NonNull View line,
      @NonNull TextView message, @NonNull Button rightButton, @NonNull View split,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cbNever = cbNever;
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
  public static OldAppDialogConformNeverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogConformNeverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the layout root rather than parent; bind needs the root, and
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.old_app_dialog_conform_never, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogConformNeverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when cb_never and any other id are both missing, the exception names
      // cb_never.
      id = R.id.cb_never;
      CheckBox cbNever = rootView.findViewById(id);
      if (cbNever == null) {
        break missingId;
      }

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

      return new OldAppDialogConformNeverBinding((LinearLayout) rootView, cbNever, leftButton, line,
          message, rightButton, split, title);
    }
    // Thrown as NullPointerException with the resource name of whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
