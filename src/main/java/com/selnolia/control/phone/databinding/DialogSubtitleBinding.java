/*
 * Binds the dialog_subtitle layout, a RelativeLayout root with a search text, a tag container, a
 * RecyclerView and a play-mode text. bind looks up four children by id and checks each for null.
 * windowBackground is not looked up at all: it is the root view itself. As a result,
 * windowBackground and getRoot() always return the same object. A missing child produces a
 * NullPointerException naming its id.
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

public final class DialogSubtitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogSearch;

  @NonNull
  public final LinearLayout dialogTag;

  @NonNull
  public final RecyclerView dialogView;

  @NonNull
  public final TextView playMode;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final RelativeLayout windowBackground;

  private DialogSubtitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogSearch,
      @NonNull LinearLayout dialogTag, @NonNull RecyclerView dialogView,
      @NonNull TextView playMode, @NonNull RelativeLayout windowBackground) {
    this.rootView = rootView;
    this.dialogSearch = dialogSearch;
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
  public static DialogSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the inflated root. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is set before its lookup, so the first missing child is the one reported. For example,
   * if dialog_search and dialog_tag are found but dialog_view is not, the message names
   * dialog_view.
   */
  @NonNull
  public static DialogSubtitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_search;
      TextView dialogSearch = rootView.findViewById(id);
      if (dialogSearch == null) {
        break missingId;
      }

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

      // Taken directly from the root instead of by id, so no lookup can fail for it; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout windowBackground = (RelativeLayout) rootView;

      return new DialogSubtitleBinding((RelativeLayout) rootView, dialogSearch, dialogTag,
          dialogView, playMode, windowBackground);
    }
    // Converts the int id into its package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
