/*
 * Holds typed references to the old_app_dialog_bottom_music_sort layout, whose children use the
 * same ids as the music filter dialog: confirm and reset buttons and a LinearLayout named content,
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * each child and constructs the instance only when all three exist.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppDialogBottomMusicSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  /**
   * Never null, because the constructor is private and bind passes it only after a successful
   * lookup.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button reset;

  private OldAppDialogBottomMusicSortBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirm, @NonNull LinearLayout content, @NonNull Button reset) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppDialogBottomMusicSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogBottomMusicSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the inflated root rather than parent; the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.old_app_dialog_bottom_music_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogBottomMusicSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      return new OldAppDialogBottomMusicSortBinding((LinearLayout) rootView, confirm, content,
          reset);
    }
    // findViewById searches rootView and its descendants, so reaching here means none of them
    // carries the id last stored in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
