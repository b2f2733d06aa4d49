/*
 * Binds the subtitle dialog layout, whose root is a RelativeLayout, and gives typed access to its
 * search text, tag container, list, play mode text, and the root itself under a second name.
 * inflate creates the layout unattached, adds it to the parent on request, and passes the root to
 * bind. bind checks four children by id; the fifth field needs no lookup because it is the root.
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

public final class OldAppDialogSubtitleBinding implements ViewBinding {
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
   * Always the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout windowBackground;

  private OldAppDialogSubtitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogSearch, @NonNull LinearLayout dialogTag,
      @NonNull RecyclerView dialogView, @NonNull TextView playMode,
      @NonNull RelativeLayout windowBackground) {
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
  public static OldAppDialogSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_dialog_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogSubtitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the lookup that failed; dialog_search is checked first, so a layout
    // lacking both it and play_mode reports dialog_search.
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

      // No findViewById here: the root is used directly, so this step cannot fail with a missing
      // view, only with a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout windowBackground = (RelativeLayout) rootView;

      return new OldAppDialogSubtitleBinding((RelativeLayout) rootView, dialogSearch, dialogTag,
          dialogView, playMode, windowBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
