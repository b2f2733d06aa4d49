/*
 * Wraps the online_dialog_bottom_music_filter layout and exposes a confirm button, a reset button
 * and a LinearLayout content container beside the root LinearLayout. The inflate overloads build
 * the view tree and hand its root to bind. bind resolves the three child views by ID and either
 * returns a filled instance or throws, naming the first missing ID.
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

public final class OnlineDialogBottomMusicFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button reset;

  private OnlineDialogBottomMusicFilterBinding(@NonNull LinearLayout rootView,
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
  public static OnlineDialogBottomMusicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineDialogBottomMusicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root, which bind needs. The
    // optional addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.online_dialog_bottom_music_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineDialogBottomMusicFilterBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order confirm, content, reset. If content is absent, id is left as
    // R.id.content and the throw below reports it, without searching for reset.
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

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new OnlineDialogBottomMusicFilterBinding((LinearLayout) rootView, confirm, content,
          reset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
