/*
 * Binds the dialog_bottom_music_sort layout, which has a content LinearLayout between reset and
 * confirm buttons under a LinearLayout root. inflate hands the new tree to bind, which requires
 * the three children, found in the order confirm, content, reset. If one is missing, bind throws a
 * NullPointerException that names the first missing ID.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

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
    // Without a parent, the layout is inflated detached and with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMusicSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root is the dialog's own LinearLayout and not
    // parent.
    View root = inflater.inflate(R.layout.dialog_bottom_music_sort, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMusicSortBinding bind(@NonNull View rootView) {
    int id;
    // If confirm is found but content is absent, the break leaves id at R.id.content and reset is
    // never looked up.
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

      return new DialogBottomMusicSortBinding((LinearLayout) rootView, confirm, content, reset);
    }
    // This runs only after a break, with id holding the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
