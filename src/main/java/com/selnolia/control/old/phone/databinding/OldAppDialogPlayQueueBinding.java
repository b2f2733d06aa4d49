/*
 * Binds the play-queue dialog layout. inflate builds the view tree from
 * R.layout.old_app_dialog_play_queue and hands it to bind. bind looks up four required child views
 * by ID and keeps them, with the root, in final fields. The root must be a RelativeLayout and is
 * exposed twice, through getRoot and as windowBackground. bind also accepts a tree inflated
 * elsewhere, and if an ID is missing it throws a NullPointerException that names the resource.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppDialogPlayQueueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout dialogTag;

  @NonNull
  public final TextView playMode;

  @NonNull
  public final ImageView playModeIcon;

  @NonNull
  public final RelativeLayout windowBackground;

  private OldAppDialogPlayQueueBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull LinearLayout dialogTag, @NonNull TextView playMode,
      @NonNull ImageView playModeIcon, @NonNull RelativeLayout windowBackground) {
    this.rootView = rootView;
    this.count = count;
    this.dialogTag = dialogTag;
    this.playMode = playMode;
    this.playModeIcon = playModeIcon;
    this.windowBackground = windowBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppDialogPlayQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogPlayQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.old_app_dialog_play_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogPlayQueueBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the failed ID, which skips
    // the return. Only the first missing view, in this order, is reported.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.dialog_tag;
      LinearLayout dialogTag = rootView.findViewById(id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.play_mode;
      TextView playMode = rootView.findViewById(id);
      if (playMode == null) {
        break missingId;
      }

      id = R.id.play_mode_icon;
      ImageView playModeIcon = rootView.findViewById(id);
      if (playModeIcon == null) {
        break missingId;
      }

      // There is no lookup here: windowBackground is the root itself. A root that is not a
      // RelativeLayout fails with ClassCastException rather than with the message below.
      RelativeLayout windowBackground = (RelativeLayout) rootView;

      return new OldAppDialogPlayQueueBinding((RelativeLayout) rootView, count, dialogTag,
          playMode, playModeIcon, windowBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
