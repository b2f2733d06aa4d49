/*
 * Gives typed access to the dialog_screenshot layout: two buttons, an image, a title and two plain
 * divider views under a LinearLayout root. The inflate overloads build the tree and pass it to
 * bind. bind checks the six ids in order and either returns a complete binding or throws naming
 * the first missing view.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class DialogScreenshotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftButton;

  /**
   * Typed as plain View, so a view of any class with id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final ImageView screenshot;

  @NonNull
  public final View split;

  @NonNull
  public final TextView title;

  private DialogScreenshotBinding(@NonNull LinearLayout rootView, @NonNull Button leftButton,
      @NonNull View line, @NonNull Button rightButton, @NonNull ImageView screenshot,
      @NonNull View split, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.line = line;
    this.rightButton = rightButton;
    this.screenshot = screenshot;
    this.split = split;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the new root. parent may be null
    // only when attachToParent is false, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is set before its lookup, so a null result leaves id naming that view. For example, if
   * left_button and line exist but right_button does not, the message names right_button.
   */
  @NonNull
  public static DialogScreenshotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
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

      id = R.id.right_button;
      Button rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.screenshot;
      ImageView screenshot = rootView.findViewById(id);
      if (screenshot == null) {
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

      // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
      return new DialogScreenshotBinding((LinearLayout) rootView, leftButton, line, rightButton,
          screenshot, split, title);
    }
    // Converts the int id to its resource name so the exception text identifies the layout entry
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
