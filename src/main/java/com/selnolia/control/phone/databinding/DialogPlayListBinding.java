/*
 * Binds the play list dialog layout to typed references for three children (a LinearLayout, a
 * RecyclerView and a TextView) and its RelativeLayout root. inflate builds the layout and passes
 * the root to bind, which looks up the children in a fixed order and throws a NullPointerException
 * naming the first missing id. windowBackground is the root itself, so it and getRoot() return the
 * same object.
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

public final class DialogPlayListBinding implements ViewBinding {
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

  private DialogPlayListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dialogTag,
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
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root element. The view is attached by the
    // addView below, if at all, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_play_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block with id still set to the failed id, which skips the
    // return.
    missingId: {
      // Lookups stop at the first null. For example, if dialog_tag and play_mode were both absent,
      // dialog_tag is the id reported.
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

      // Taken from the root rather than found by id, so it cannot be reported missing. The cast
      // fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout windowBackground = (RelativeLayout) rootView;

      return new DialogPlayListBinding((RelativeLayout) rootView, dialogTag, dialogView, playMode,
          windowBackground);
    }
    // The id is turned into its resource name so the error names the layout id rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
