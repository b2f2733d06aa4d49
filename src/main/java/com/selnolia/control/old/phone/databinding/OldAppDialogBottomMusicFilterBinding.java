/*
 * Holds typed references to the old_app_dialog_bottom_music_filter layout: two buttons and a
 * LinearLayout named content, under a LinearLayout root. inflate builds the tree and passes its
 * root to bind. bind finds the three children by id in the order confirm, content, reset and only
 * then calls the private constructor.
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

public final class OldAppDialogBottomMusicFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button reset;

  private OldAppDialogBottomMusicFilterBinding(@NonNull LinearLayout rootView,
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
  public static OldAppDialogBottomMusicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogBottomMusicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_dialog_bottom_music_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogBottomMusicFilterBinding bind(@NonNull View rootView) {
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

      // Reached only after all three lookups succeeded; the root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new OldAppDialogBottomMusicFilterBinding((LinearLayout) rootView, confirm, content,
          reset);
    }
    // Example: with confirm present but content absent, id is R.id.content at the break, so
    // content's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
