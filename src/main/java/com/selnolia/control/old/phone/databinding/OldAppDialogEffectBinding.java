/*
 * Binds the effect dialog layout, a RelativeLayout root holding a tag container, a RecyclerView
 * and a play mode label, to typed fields. The inflate methods inflate the layout and pass its root
 * to bind. bind looks up the three children in order and reports the first missing one by resource
 * name. windowBackground is not looked up: it is the root itself.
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

public final class OldAppDialogEffectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogTag;

  @NonNull
  public final RecyclerView dialogView;

  @NonNull
  public final TextView playMode;

  /**
   * Always the same object as rootView, because bind assigns it from the root it was given.
   */
  @NonNull
  public final RelativeLayout windowBackground;

  private OldAppDialogEffectBinding(@NonNull RelativeLayout rootView,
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
  public static OldAppDialogEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.old_app_dialog_effect, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogEffectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups run dialog_tag, dialog_view, play_mode, and any null breaks out with id set to the
    // one that failed.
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

      // The root needs no lookup and cannot be missing. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the NullPointerException below.
      RelativeLayout windowBackground = (RelativeLayout) rootView;

      return new OldAppDialogEffectBinding((RelativeLayout) rootView, dialogTag, dialogView,
          playMode, windowBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
