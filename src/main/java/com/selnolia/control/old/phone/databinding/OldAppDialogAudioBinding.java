/*
 * Holds typed references to the old_app_dialog_audio layout: a RelativeLayout root, a
 * LinearLayout, a RecyclerView and a TextView. The inflate overloads build the tree and pass its
 * root to bind. bind finds the three children by id and then builds the instance through the
 * private constructor, throwing if any of them is absent.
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

public final class OldAppDialogAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogTag;

  @NonNull
  public final RecyclerView dialogView;

  @NonNull
  public final TextView playMode;

  /**
   * The root view itself, not a child: bind takes it from the same object as rootView, so both
   * fields point to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout windowBackground;

  private OldAppDialogAudioBinding(@NonNull RelativeLayout rootView,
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
  public static OldAppDialogAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root, which bind needs; the optional
    // attach follows as a separate addView.
    View root = inflater.inflate(R.layout.old_app_dialog_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_tag;
      LinearLayout dialogTag = rootView.findViewById(id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      RecyclerView dialogView = rootView.findViewById(id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.play_mode;
      TextView playMode = rootView.findViewById(id);
      if (playMode == null) {
        break missingId;
      }

      // No lookup is done for this field, so it can never be the reported missing id; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout windowBackground = (RelativeLayout) rootView;

      return new OldAppDialogAudioBinding((RelativeLayout) rootView, dialogTag, dialogView,
          playMode, windowBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
