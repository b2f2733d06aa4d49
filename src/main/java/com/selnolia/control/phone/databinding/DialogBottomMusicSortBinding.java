/*
 * Binds the music-sort bottom dialog: a content LinearLayout and reset and confirm buttons under a
 * LinearLayout root. inflate builds the layout and hands it to bind, which checks the three
 * children in order. If one is absent, bind throws a NullPointerException naming the first one
 * missing.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class DialogBottomMusicSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button reset;

  private DialogBottomMusicSortBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull LinearLayout content, @NonNull Button reset) {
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
  public static DialogBottomMusicSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMusicSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops LayoutInflater attaching the root; the flag below decides attachment and needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_bottom_music_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMusicSortBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the return, so control reaches the error path only with id
    // set to the failed lookup; when all three lookups succeed, the return inside the block is
    // taken.
    missingId: {
      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      // findViewById is generic, so assigning to a LinearLayout adds a cast; a view with this id
      // but of another type fails with a ClassCastException rather than the missing-view error.
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      return new DialogBottomMusicSortBinding((LinearLayout) rootView, confirm, content, reset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
