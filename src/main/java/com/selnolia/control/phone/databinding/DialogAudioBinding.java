/*
 * Binds the audio dialog's views: a tag layout, a RecyclerView, a play-mode label, and the
 * RelativeLayout root, which is exposed a second time as windowBackground. inflate passes the
 * layout to bind, which checks the three looked-up children in order. If one is absent, bind
 * throws a NullPointerException naming the first that is missing.
 */
package com.selnolia.control.phone.databinding;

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

import com.selnolia.control.phone.R;

public final class DialogAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogTag;

  @NonNull
  public final RecyclerView dialogView;

  @NonNull
  public final TextView playMode;

  @NonNull
  public final RelativeLayout windowBackground;

  private DialogAudioBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dialogTag,
      @NonNull RecyclerView dialogView, @NonNull TextView playMode,
      @NonNull RelativeLayout windowBackground) {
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
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the root, so attachment happens only through
    // addView below when the caller asks, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns a match for the id, so each
      // id should be unique within this layout for the fields to point at the intended views.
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

      // The root view itself is the window background.
      RelativeLayout windowBackground = (RelativeLayout) rootView;

      // windowBackground and the root field are the same object and no lookup guards it, so this
      // binding can only fail on the three ids above or on the cast when the root is not a
      // RelativeLayout.
      return new DialogAudioBinding((RelativeLayout) rootView, dialogTag, dialogView, playMode,
          windowBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
