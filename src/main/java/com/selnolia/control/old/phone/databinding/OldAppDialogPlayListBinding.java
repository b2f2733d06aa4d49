/*
 * Binds the play list dialog layout, a RelativeLayout root holding a tag container, a RecyclerView
 * and a play mode label, to typed fields. The inflate methods inflate the layout and pass its root
 * to bind. bind looks up the three children in order, treats the root itself as windowBackground,
 * and throws naming the first id it cannot find.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppDialogPlayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogTag;

  @NonNull
  public final RecyclerView dialogView;

  @NonNull
  public final TextView playMode;

  /**
   * Refers to the same view as rootView; bind assigns it from the root and never searches for it.
   */
  @NonNull
  public final RelativeLayout windowBackground;

  private OldAppDialogPlayListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogTag, @NonNull RecyclerView dialogView,
      @NonNull TextView playMode, @NonNull RelativeLayout windowBackground) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.dialogView = dialogView;
    this.playMode = playMode;
    this.windowBackground = windowBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppDialogPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off so the call returns the layout root for bind; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.old_app_dialog_play_list, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogPlayListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups go dialog_tag, dialog_view, play_mode. If dialog_view and play_mode are both
    // missing, the exception names dialog_view.
    missingId: {
      id = R.id.dialog_tag;
      LinearLayout dialogTag = (LinearLayout) rootView.findViewById(id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      RecyclerView dialogView = (RecyclerView) rootView.findViewById(id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.play_mode;
      TextView playMode = (TextView) rootView.findViewById(id);
      if (playMode == null) {
        break missingId;
      }

      // No lookup and no null check are needed for the root; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout windowBackground = (RelativeLayout) rootView;

      return new OldAppDialogPlayListBinding((RelativeLayout) rootView, dialogTag, dialogView,
          playMode, windowBackground);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
