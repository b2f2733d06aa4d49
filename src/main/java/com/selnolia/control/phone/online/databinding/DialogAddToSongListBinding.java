/*
 * Binds the dialog_add_to_song_list layout, which has a title, a separator named line, a
 * RecyclerView named list and a cancel button under a LinearLayout root. Both inflate overloads
 * end in bind, which checks for the four views in order. A missing view produces a
 * NullPointerException naming its ID; otherwise bind constructs the binding.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class DialogAddToSongListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private DialogAddToSongListBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull View line, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.line = line;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates the layout with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while false keeps root as the inflated LinearLayout rather
    // than parent.
    View root = inflater.inflate(R.layout.dialog_add_to_song_list, parent, false);
    // This requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToSongListBinding bind(@NonNull View rootView) {
    int id;
    // The checks run cancel, line, list, then title. If cancel exists but no view has the line ID,
    // the message names line.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      // If the view with this ID is not a RecyclerView, the assignment throws ClassCastException
      // instead of breaking out.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups succeed.
      return new DialogAddToSongListBinding((LinearLayout) rootView, cancel, line, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
