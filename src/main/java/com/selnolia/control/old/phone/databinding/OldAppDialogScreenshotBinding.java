/*
 * Binds the screenshot dialog layout. inflate builds the tree from
 * R.layout.old_app_dialog_screenshot and hands it to bind. bind finds two buttons, an ImageView, a
 * title TextView and two plain views, and keeps them with the LinearLayout root in final fields.
 * Callers may instead call bind on a tree they inflated, as long as all six IDs resolve under it.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;

public final class OldAppDialogScreenshotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftButton;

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

  /**
   * The constructor is private, so every instance comes from bind after all six lookups succeed,
   * and no field can be null.
   */
  private OldAppDialogScreenshotBinding(@NonNull LinearLayout rootView,
      @NonNull Button leftButton, @NonNull View line, @NonNull Button rightButton,
      @NonNull ImageView screenshot, @NonNull View split, @NonNull TextView title) {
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
  public static OldAppDialogScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent. Attachment follows only when the flag is set and then needs a non-null parent.
    View root = inflater.inflate(R.layout.old_app_dialog_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogScreenshotBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left on that ID. For example, a tree missing both split and
    // title reports split, the one checked first.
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

      return new OldAppDialogScreenshotBinding((LinearLayout) rootView, leftButton, line,
          rightButton, screenshot, split, title);
    }
    // getResourceName formats the failing ID as package:type/entry. The exception is thrown
    // instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
