/*
 * Binds the old_app_dialog_add_to_song_list layout, with a LinearLayout root, to fields for a
 * title, a list, a divider view and a cancel button. inflate creates the tree and calls bind. bind
 * finds each id in order and builds the binding, or throws for the first id that is missing.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;

public final class OldAppDialogAddToSongListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * This field is typed as a plain View, so bind accepts any view class at this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, after null-checking every argument, so the fields never hold
   * null.
   */
  private OldAppDialogAddToSongListBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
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
  public static OldAppDialogAddToSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true makes addView attach the root after inflation, and that call needs a
   * non-null parent. The parent passed to the inflater only sets layout params.
   */
  @NonNull
  public static OldAppDialogAddToSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_dialog_add_to_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogAddToSongListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this block to the throw, with id naming the view that failed.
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
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, as the root of this layout is.
      return new OldAppDialogAddToSongListBinding((LinearLayout) rootView, cancel, line, list,
          title);
    }
    // Example: if the list is missing, id equals R.id.list at the break, so the message ends with
    // id/list. The title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
